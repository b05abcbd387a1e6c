/*
 * Connects DialogAbout to its layout. Given the dialog and its root view, it looks up the three
 * view fields by id and puts click listeners on the close and check-update views. ButterKnife.bind
 * in the dialog constructor runs this, so the lookups see the layout that was just set.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AboutCheckUpdateClick;
import unnamed.AboutCloseClick;
import unnamed.ViewFinder;

public class DialogAbout_ViewBinding implements Unbinder {

    @UiThread
    public DialogAbout_ViewBinding(DialogAbout target, View source) {
        target.ivBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
        target.ivIc = ViewFinder.findRequiredViewAsType(source, R.id.iv_about_ic, "field 'ivIc'", AppCompatImageView.class);
        target.mTvVersion = ViewFinder.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", AppCompatTextView.class);
        // Each listener holds both this binding and the dialog, and the label string names the
        // dialog method tied to the view.
        ViewFinder.findRequiredView(source, R.id.tv_close, "method 'onClickClose'").setOnClickListener(new AboutCloseClick(this, target));
        ViewFinder.findRequiredView(source, R.id.tv_check_update, "method 'onClickCheckUpdate'").setOnClickListener(new AboutCheckUpdateClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
