/*
 * Binds the link-and-image long-press dialog: it fills the title view and attaches a click
 * listener to each of eight rows, four for the link, three for the image and one for the outside
 * area. Each listener receives this binding and the dialog. The description strings name the
 * dialog method each row is meant to call.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.LinkAndImageCopyLinkClickListener;
import unnamed.LinkAndImageDownloadImageClickListener;
import unnamed.LinkAndImageOpenImageNewTabClickListener;
import unnamed.LinkAndImageOpenNewTabClickListener;
import unnamed.LinkAndImageOpenPrivateTabClickListener;
import unnamed.LinkAndImageOutsideClickListener;
import unnamed.LinkAndImageShareImageClickListener;
import unnamed.LinkAndImageShareLinkClickListener;
import unnamed.ViewFinder;

public class DialogLongPressLinkAndImage_ViewBinding implements Unbinder {
  @UiThread
  public DialogLongPressLinkAndImage_ViewBinding(DialogLongPressLinkAndImage target, View source) {
    View view;
    // Must be set before the dialog's constructor writes the link URL into it.
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_new_tab, "method 'onClickOpenNewTab'");
    view.setOnClickListener(new LinkAndImageOpenNewTabClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_open_private_tab, "method 'onClickOpenPrivateTab'");
    view.setOnClickListener(new LinkAndImageOpenPrivateTabClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_copy_link_address, "method 'onClickCopyLinkAddress'");
    view.setOnClickListener(new LinkAndImageCopyLinkClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_share_link, "method 'onClickShareLink'");
    view.setOnClickListener(new LinkAndImageShareLinkClickListener(this, target));
    // From here on, the rows act on the image URL rather than the link URL.
    view = ViewFinder.findRequiredView(source, R.id.tv_open_image_new_tab, "method 'onClickOpenImageInNewTab'");
    view.setOnClickListener(new LinkAndImageOpenImageNewTabClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_download_image, "method 'onClickDownloadImage'");
    view.setOnClickListener(new LinkAndImageDownloadImageClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_share_image, "method 'onClickShareImage'");
    view.setOnClickListener(new LinkAndImageShareImageClickListener(this, target));
    // ll_outside maps to onClickOutSide, which only dismisses.
    view = ViewFinder.findRequiredView(source, R.id.ll_outside, "method 'onClickOutSide'");
    view.setOnClickListener(new LinkAndImageOutsideClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
