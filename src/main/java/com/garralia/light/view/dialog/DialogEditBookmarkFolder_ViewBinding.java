/*
 * Binds the folder-rename dialog: it fills the folder-name edit box and attaches click listeners
 * to the update and cancel buttons, each given this binding and the dialog.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.FolderCancelClickListener;
import unnamed.UpdateFolderClickListener;
import unnamed.ViewFinder;

public class DialogEditBookmarkFolder_ViewBinding implements Unbinder {
  @UiThread
  public DialogEditBookmarkFolder_ViewBinding(DialogEditBookmarkFolder target, View source) {
    View view;
    // Must be set here before the dialog's constructor reads the field to show the current title.
    target.mEdtFolderName = ViewFinder.findRequiredViewAsType(source, R.id.edt_edit_folder_name, "field 'mEdtFolderName'", AppCompatEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_update, "method 'onClickUpdate'");
    view.setOnClickListener(new UpdateFolderClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    view.setOnClickListener(new FolderCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
