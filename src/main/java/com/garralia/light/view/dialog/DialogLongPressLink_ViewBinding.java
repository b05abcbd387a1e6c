/*
 * Connects a long-press-link dialog to its inflated layout by filling the target's two text-view
 * fields and giving six views their click listeners, each built with this binder and the target.
 * All lookups happen once, in the constructor, so the target's fields are set before any listener
 * can fire. Each lookup passes a message naming the field or method it serves, and every id used
 * must exist in the layout.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.LongPressLinkCopyLinkClickListener;
import unnamed.LongPressLinkCopyLinkTextClickListener;
import unnamed.LongPressLinkOpenNewTabClickListener;
import unnamed.LongPressLinkOpenPrivateTabClickListener;
import unnamed.LongPressLinkOutsideClickListener;
import unnamed.LongPressLinkShareLinkClickListener;
import unnamed.ViewFinder;

public class DialogLongPressLink_ViewBinding implements Unbinder {

  @UiThread
  public DialogLongPressLink_ViewBinding(DialogLongPressLink target, View source) {
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and then reused for the listener.
    view = ViewFinder.findRequiredView(source, R.id.tv_copy_link_text, "field 'mTvCopyLinkText' and method 'onClickCopyLinkText'");
    target.mTvCopyLinkText = ViewFinder.castView(view, R.id.tv_copy_link_text, "field 'mTvCopyLinkText'", AppCompatTextView.class);
    view.setOnClickListener(new LongPressLinkCopyLinkTextClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_open_new_tab, "method 'onClickOpenNewTab'");
    view.setOnClickListener(new LongPressLinkOpenNewTabClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_open_private_tab, "method 'onClickOpenPrivateTab'");
    view.setOnClickListener(new LongPressLinkOpenPrivateTabClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_copy_link_address, "method 'onClickCopyLinkAddress'");
    view.setOnClickListener(new LongPressLinkCopyLinkClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_share_link, "method 'onClickShareLink'");
    view.setOnClickListener(new LongPressLinkShareLinkClickListener(this, target));
    // The outside area gets its own listener, so a tap beside the options is handled apart from
    // the five option rows.
    view = ViewFinder.findRequiredView(source, R.id.ll_outside, "method 'onClickOutSide'");
    view.setOnClickListener(new LongPressLinkOutsideClickListener(this, target));
  }


  /**
   * Empty because the constructor stores nothing in this object, so there is nothing here to
   * release.
   */
  public void unbind() {
  }
}
