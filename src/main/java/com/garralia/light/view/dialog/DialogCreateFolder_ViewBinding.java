/*
 * Connects DialogCreateFolder to its layout during ButterKnife.bind. The folder-name edit field is
 * looked up by id and stored in mEdtFolderName, which onClickYes reads. The yes and cancel views
 * get click listeners that hold this binding and the dialog, labelled onClickYes and
 * onClickCancel. unbind leaves the bindings in place.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.CreateFolderCancelClick;
import unnamed.CreateFolderYesClick;
import unnamed.ViewFinder;

public class DialogCreateFolder_ViewBinding implements Unbinder {

    @UiThread
    public DialogCreateFolder_ViewBinding(DialogCreateFolder target, View source) {
        target.mEdtFolderName = ViewFinder.findRequiredViewAsType(source, R.id.edt_set_folder_name, "field 'mEdtFolderName'", AppCompatEditText.class);
        ViewFinder.findRequiredView(source, R.id.tv_yes, "method 'onClickYes'").setOnClickListener(new CreateFolderYesClick(this, target));
        ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'").setOnClickListener(new CreateFolderCancelClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
