/*
 * Binds the bookmark edit dialog: it finds the title and URL edit boxes and hooks the update and
 * cancel buttons to click listeners that each receive this binding and the dialog.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.EditBookmarkItemCancelClickListener;
import unnamed.UpdateBookmarkClickListener;
import unnamed.ViewFinder;

public class DialogEditBookmarkItem_ViewBinding implements Unbinder {
  @UiThread
  public DialogEditBookmarkItem_ViewBinding(DialogEditBookmarkItem target, View source) {
    View view;
    // Both edit boxes are filled here, before the dialog's constructor sets their text from the
    // item, so binding must come first there.
    target.mEdtTitle = ViewFinder.findRequiredViewAsType(source, R.id.edt_edit_bookmark_title, "field 'mEdtTitle'", AppCompatEditText.class);
    target.mEdtUrl = ViewFinder.findRequiredViewAsType(source, R.id.edt_edit_bookmark_url, "field 'mEdtUrl'", AppCompatEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_update, "method 'onClickUpdate'");
    view.setOnClickListener(new UpdateBookmarkClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    view.setOnClickListener(new EditBookmarkItemCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
