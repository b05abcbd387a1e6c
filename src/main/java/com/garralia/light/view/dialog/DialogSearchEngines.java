/*
 * Lets the user pick a search engine from a radio group and passes the choice to a listener. The
 * constructor checks the button whose id is stored under the search-engine key, falling back to
 * the Google button. Each tap goes through onRadioClick, which maps the button id to a search url,
 * a short name and the id itself, updates the check and closes the dialog.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.orhanobut.hawk.Hawk;

public class DialogSearchEngines extends Dialog {

  public SearchEngineListener listener;
  public RadioGroup mRadioGroup;

  public DialogSearchEngines(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    setContentView(R.layout.layout_dialog_search_engines);
    ButterKnife.bind(this);
    // The stored value is a radio button id, not a name, so it only works while those ids stay the
    // same.
    mRadioGroup.check(Hawk.get("key_search_engine_id", R.id.rbt_google));
  }

  public void setListener(SearchEngineListener listener) {
    this.listener = listener;
  }

  /**
   * With no listener set, the dialog closes without reporting the choice or moving the check. Any
   * id outside the switch reports nothing but is still checked.
   */
  public void onRadioClick(View view) {
    if (listener != null) {
      switch (view.getId()) {
        case R.id.rbt_ecosia:
          // Each url ends at its query parameter's "=", and the button id is passed along so the
          // caller can store it and restore the check later.
          listener.onEngineSelected("https://www.ecosia.org/search?tt=lucid&q=", "Ecosia", view.getId());
          break;
        case R.id.rbt_google:
          listener.onEngineSelected("https://www.google.com/search?q=", "Google", view.getId());
          break;
        case R.id.rbt_yahoo:
          listener.onEngineSelected("https://search.yahoo.com/search?p=", "Yahoo", view.getId());
          break;
        case R.id.rbt_bing:
          listener.onEngineSelected("https://www.bing.com/search?q=", "Bing", view.getId());
          break;
        case R.id.rbt_duck_duck_go:
          listener.onEngineSelected("https://www.duckduckgo.com/?q=", "Duckduckgo", view.getId());
          break;
        case R.id.rbt_ask:
          listener.onEngineSelected("http://www.ask.com/web?q=", "Ask", view.getId());
          break;
        case R.id.rbt_yan_dex:
          listener.onEngineSelected("https://www.yandex.com/search/?text=", "Yandex", view.getId());
          break;
        case R.id.rbt_bai_du:
          listener.onEngineSelected("https://www.baidu.com/s?wd=", "Baidu", view.getId());
          break;
        case R.id.rbt_ix_quick:
          listener.onEngineSelected("https://www.ixquick.com/do/search?q=", "Ixquick", view.getId());
          break;
      }
      // The check is set by hand after reporting, so the group shows the new engine even if the
      // dialog is reopened without being rebuilt.
      mRadioGroup.check(view.getId());
    }
    dismiss();
  }

  public interface SearchEngineListener {
    void onEngineSelected(String url, String shortName, int id);
  }
}
