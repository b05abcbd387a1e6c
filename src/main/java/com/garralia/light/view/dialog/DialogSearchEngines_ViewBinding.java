/*
 * Binds the search-engine dialog's radio group into the target and gives each of the nine engine
 * buttons its own click listener. Every lookup message names onRadioClick as the handler, so all
 * nine buttons lead to the same method, which tells them apart by view id. The buttons are bound
 * in a different order from the switch in the dialog, which does not matter because dispatch goes
 * by id.
 */
package com.garralia.light.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.AskClickListener;
import unnamed.BaiDuClickListener;
import unnamed.BingClickListener;
import unnamed.DuckDuckGoClickListener;
import unnamed.EcosiaClickListener;
import unnamed.GoogleClickListener;
import unnamed.IxQuickClickListener;
import unnamed.ViewFinder;
import unnamed.YahooClickListener;
import unnamed.YandexClickListener;

public class DialogSearchEngines_ViewBinding implements Unbinder {

  @UiThread
  public DialogSearchEngines_ViewBinding(DialogSearchEngines target, View source) {
    // The group must be bound before any listener runs, since onRadioClick calls check on it.
    target.mRadioGroup = ViewFinder.findRequiredViewAsType(source, R.id.rg_search_engines, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    // The same local variable is reused for each button because only the listener is kept, not the
    // view.
    view = ViewFinder.findRequiredView(source, R.id.rbt_ecosia, "method 'onRadioClick'");
    view.setOnClickListener(new EcosiaClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_google, "method 'onRadioClick'");
    view.setOnClickListener(new GoogleClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_yahoo, "method 'onRadioClick'");
    view.setOnClickListener(new YahooClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_bing, "method 'onRadioClick'");
    view.setOnClickListener(new BingClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_duck_duck_go, "method 'onRadioClick'");
    view.setOnClickListener(new DuckDuckGoClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_ask, "method 'onRadioClick'");
    view.setOnClickListener(new AskClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_ix_quick, "method 'onRadioClick'");
    view.setOnClickListener(new IxQuickClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_yan_dex, "method 'onRadioClick'");
    view.setOnClickListener(new YandexClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rbt_bai_du, "method 'onRadioClick'");
    // Every id here must match a case in onRadioClick, or a tap on that button reports nothing.
    view.setOnClickListener(new BaiDuClickListener(this, target));
  }


  /**
   * Nothing to release, because this binder holds no references.
   */
  public void unbind() {
  }
}
