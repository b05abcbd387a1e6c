/*
 * Binds DialogClearBookmark to its layout when ButterKnife.bind runs. The tick image is stored in
 * mIvTick, and the yes, cancel and checkbox-frame views each get a click listener that holds this
 * binding and the dialog. The label strings name onClickYes, onClickCancel and onClickCheckbox.
 * unbind releases nothing.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ClearBookmarkCancelClick;
import unnamed.ClearBookmarkCheckboxClick;
import unnamed.ClearBookmarkYesClick;
import unnamed.ViewFinder;

public class DialogClearBookmark_ViewBinding implements Unbinder {

    @UiThread
    public DialogClearBookmark_ViewBinding(DialogClearBookmark target, View source) {
        // mIvTick must be set before any click, since the checkbox and yes handlers read its
        // visibility.
        target.mIvTick = ViewFinder.findRequiredViewAsType(source, R.id.iv_tick, "field 'mIvTick'", AppCompatImageView.class);
        ViewFinder.findRequiredView(source, R.id.tv_yes, "method 'onClickYes'").setOnClickListener(new ClearBookmarkYesClick(this, target));
        ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'").setOnClickListener(new ClearBookmarkCancelClick(this, target));
        ViewFinder.findRequiredView(source, R.id.fr_checkbox, "method 'onClickCheckbox'").setOnClickListener(new ClearBookmarkCheckboxClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
