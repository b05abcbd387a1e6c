/*
 * Binds the feedback dialog: it fills the background and icon image views and the feedback box,
 * then hooks the submit and later buttons to click listeners that each receive this binding and
 * the dialog.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.FeedbackLaterClickListener;
import unnamed.FeedbackSubmitClickListener;
import unnamed.ViewFinder;

public class DialogFeedback_ViewBinding implements Unbinder {
  @UiThread
  public DialogFeedback_ViewBinding(DialogFeedback target, View source) {
    View view;
    // The dialog's constructor loads images into ivBg and ivIc right after binding, so both must
    // be set here or those loads get null targets.
    target.ivBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
    target.ivIc = ViewFinder.findRequiredViewAsType(source, R.id.iv_feedback_ic, "field 'ivIc'", AppCompatImageView.class);
    target.mEdtFeedback = ViewFinder.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", AppCompatEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view.setOnClickListener(new FeedbackSubmitClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_later, "method 'onClickLater'");
    view.setOnClickListener(new FeedbackLaterClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
