/*
 * Binds DialogAddToHomePage to its layout. The icon image view and the title and URL edit fields
 * are found by id and stored in the dialog's fields, and the cancel and add text views receive
 * click listeners. It runs inside ButterKnife.bind, so the dialog's fields are usable only after
 * that call returns.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AddToHomeCancelClick;
import unnamed.AddToHomeClickListener;
import unnamed.ViewFinder;

public class DialogAddToHomePage_ViewBinding implements Unbinder {

    @UiThread
    public DialogAddToHomePage_ViewBinding(DialogAddToHomePage target, View source) {
        target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon_add_to_home_page, "field 'mIvIcon'", RoundedImageView.class);
        target.mEdtTitle = ViewFinder.findRequiredViewAsType(source, R.id.edt_set_title, "field 'mEdtTitle'", AppCompatEditText.class);
        target.mEdtUrl = ViewFinder.findRequiredViewAsType(source, R.id.edt_set_url, "field 'mEdtUrl'", AppCompatEditText.class);
        // Each listener gets this binding and the dialog, and the label names the method tied to
        // that view.
        ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'").setOnClickListener(new AddToHomeCancelClick(this, target));
        ViewFinder.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'").setOnClickListener(new AddToHomeClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
