/*
 * Wires the multi-tab toolbar layout to a TopToolbarMultiTab: child views found under the source
 * view are stored in the target's fields, and the tappable ones get click listeners. All the work
 * happens once, in the constructor, on the UI thread. Each tappable view is fetched once as a
 * plain View, then stored in its typed field, then given a listener built from this binding and
 * the target.
 */
package com.garralia.light.view.toolbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.MultiBackClickListener;
import unnamed.SwitchToNormalClickListener;
import unnamed.NewTabOnClick;
import unnamed.SwitchToPrivateClickListener;
import unnamed.ViewFinder;

public class TopToolbarMultiTab_ViewBinding implements Unbinder {
  @UiThread
  public TopToolbarMultiTab_ViewBinding(TopToolbarMultiTab target, View source) {
    // Views that are only laid out or restyled use the optional lookup and get no listener.
    target.mRlToolbarTopMulti = ViewFinder.findOptionalViewAsType(source, R.id.rl_toolbar_top_multi, "field 'mRlToolbarTopMulti'", RelativeLayout.class);
    View view;
    // The untyped View is kept in the shared local so that the same instance can be both cast into
    // its field and given its listener; the text names the field and handler that depend on this
    // lookup.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onIvBackClicked'");
    target.mIvBack = ViewFinder.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    view.setOnClickListener(new MultiBackClickListener(this, target));
    target.mLlSwitchMode = ViewFinder.findOptionalViewAsType(source, R.id.ll_switch_mode, "field 'mLlSwitchMode'", LinearLayout.class);
    target.mIvNormalBg = ViewFinder.findOptionalViewAsType(source, R.id.iv_normal_bg, "field 'mIvNormalBg'", AppCompatImageView.class);
    target.mIvTabCountBorder = ViewFinder.findOptionalViewAsType(source, R.id.iv_tab_count_border, "field 'mIvTabCountBorder'", AppCompatImageView.class);
    // The normal-mode control is the text view with the tab count, so tapping the count is what
    // fires the switch-to-normal listener.
    view = ViewFinder.findRequiredView(source, R.id.tv_normal_tab_count, "field 'mTvSwitchToNormal' and method 'onTvSwitchToNormal'");
    target.mTvSwitchToNormal = ViewFinder.findRequiredViewAsType(view, R.id.tv_normal_tab_count, "field 'mTvSwitchToNormal'", TextView.class);
    view.setOnClickListener(new SwitchToNormalClickListener(this, target));
    target.mIvPrivateBg = ViewFinder.findOptionalViewAsType(source, R.id.iv_private_bg, "field 'mIvPrivateBg'", AppCompatImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_add_new_tab, "field 'mIvAddNewTab' and method 'onIvAddNewTabClicked'");
    target.mIvAddNewTab = ViewFinder.findRequiredViewAsType(view, R.id.iv_add_new_tab, "field 'mIvAddNewTab'", AppCompatImageView.class);
    view.setOnClickListener(new NewTabOnClick(this, target));
    // This view is looked up only to hang its listener on it; no target field keeps a reference,
    // so the target cannot reach it through this binding.
    view = ViewFinder.findRequiredView(source, R.id.iv_switch_to_private, "method 'onIvSwitchToPrivate'");
    view.setOnClickListener(new SwitchToPrivateClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
