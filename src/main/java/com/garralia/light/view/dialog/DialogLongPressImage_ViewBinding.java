/*
 * Binds the image long-press dialog: it fills the title view and hooks four click targets, the
 * open, download and share rows and the outside area, to listeners that each receive this binding
 * and the dialog.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.LongPressImageDownloadClickListener;
import unnamed.LongPressImageOpenNewTabClickListener;
import unnamed.LongPressImageOutsideClickListener;
import unnamed.LongPressImageShareClickListener;
import unnamed.ViewFinder;

public class DialogLongPressImage_ViewBinding implements Unbinder {
  @UiThread
  public DialogLongPressImage_ViewBinding(DialogLongPressImage target, View source) {
    View view;
    // Must be set before the dialog's constructor writes the title or URL into it.
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_image_new_tab, "method 'onClickOpenImageInNewTab'");
    view.setOnClickListener(new LongPressImageOpenNewTabClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_download_image, "method 'onClickDownloadImage'");
    view.setOnClickListener(new LongPressImageDownloadClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_share_image, "method 'onClickShareImage'");
    view.setOnClickListener(new LongPressImageShareClickListener(this, target));
    // ll_outside maps to onClickOutSide, which only dismisses.
    view = ViewFinder.findRequiredView(source, R.id.ll_outside, "method 'onClickOutSide'");
    view.setOnClickListener(new LongPressImageOutsideClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
