/*
 * Binds the home page dialog: it finds the home page edit box and hooks the save and cancel
 * buttons to click listeners that each receive this binding and the dialog.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.HomePageCancelClickListener;
import unnamed.HomePageSaveClickListener;
import unnamed.ViewFinder;

public class DialogHomePageDefault_ViewBinding implements Unbinder {
  @UiThread
  public DialogHomePageDefault_ViewBinding(DialogHomePageDefault target, View source) {
    View view;
    // onClickSave reads mEditHomePage, so this field must be set before either button can be
    // pressed.
    target.mEditHomePage = ViewFinder.findRequiredViewAsType(source, R.id.edt_set_home_page, "field 'mEditHomePage'", AppCompatEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    view.setOnClickListener(new HomePageSaveClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    view.setOnClickListener(new HomePageCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
