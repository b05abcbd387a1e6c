/*
 * Wires the download-confirmation dialog's views into its fields and attaches a click listener to
 * each of its four buttons. For each button, one lookup feeds both the field and the listener, and
 * each listener is given this binding and the dialog. The description strings name the field and
 * handler method each view is meant for.
 */
package com.garralia.light.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.DownloadFileAllowClickListener;
import unnamed.DownloadFileCancelClickListener;
import unnamed.DownloadFileConfirmClickListener;
import unnamed.DownloadFileGoToSettingsClickListener;
import unnamed.ViewFinder;

public class DialogDownloadFileConfirm_ViewBinding implements Unbinder {
  @UiThread
  public DialogDownloadFileConfirm_ViewBinding(DialogDownloadFileConfirm target, View source) {
    View view;
    target.mTvFileName = ViewFinder.findRequiredViewAsType(source, R.id.tv_download_file_name, "field 'mTvFileName'", TextView.class);
    target.mTvRequestPermission = ViewFinder.findRequiredViewAsType(source, R.id.tv_request_permission, "field 'mTvRequestPermission'", TextView.class);
    // One View object is found once, cast and stored in the field, then given its listener, so the
    // field and the click target are always the same widget.
    view = ViewFinder.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow' and method 'onTvAllowClicked'");
    target.mTvAllow = ViewFinder.castView(view, R.id.tv_allow, "field 'mTvAllow'", TextView.class);
    view.setOnClickListener(new DownloadFileAllowClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_go_to_settings, "field 'mTvGoToSettings' and method 'onTvGotoSettingsClicked'");
    target.mTvGoToSettings = ViewFinder.castView(view, R.id.tv_go_to_settings, "field 'mTvGoToSettings'", TextView.class);
    view.setOnClickListener(new DownloadFileGoToSettingsClickListener(this, target));
    // The download and cancel buttons are cast to AppCompatTextView, while the file name,
    // permission and settings views above use plain TextView.
    view = ViewFinder.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClickYes'");
    target.mTvDownload = ViewFinder.castView(view, R.id.tv_download, "field 'mTvDownload'", AppCompatTextView.class);
    view.setOnClickListener(new DownloadFileConfirmClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickCancel'");
    target.mTvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'mTvCancel'", AppCompatTextView.class);
    view.setOnClickListener(new DownloadFileCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
