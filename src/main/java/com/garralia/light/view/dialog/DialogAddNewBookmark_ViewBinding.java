/*
 * Wires DialogAddNewBookmark to its layout when ButterKnife.bind runs. The title and URL edit
 * fields are looked up by id and assigned to the dialog. The ll_bookmark_this_site view gets an
 * AddBookmarkClick listener that holds this binding and the dialog, labelled with
 * onClickBookmarkThisSite. unbind does nothing.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.AddBookmarkClick;
import unnamed.ViewFinder;

public class DialogAddNewBookmark_ViewBinding implements Unbinder {

    @UiThread
    public DialogAddNewBookmark_ViewBinding(DialogAddNewBookmark target, View source) {
        target.mEdtTitle = ViewFinder.findRequiredViewAsType(source, R.id.edt_set_bookmark_title, "field 'mEdtTitle'", AppCompatEditText.class);
        target.mEdtUrl = ViewFinder.findRequiredViewAsType(source, R.id.edt_set_bookmark_url, "field 'mEdtUrl'", AppCompatEditText.class);
        ViewFinder.findRequiredView(source, R.id.ll_bookmark_this_site, "method 'onClickBookmarkThisSite'").setOnClickListener(new AddBookmarkClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
