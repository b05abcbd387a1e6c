/*
 * Fills DialogClearHistory's tick field from iv_tick and sets click listeners on tv_yes, tv_cancel
 * and fr_checkbox. Each listener is built with this binding and the dialog, and each is labelled
 * with the dialog method it corresponds to. ButterKnife.bind runs this constructor, so it must
 * follow setContentView for the ids to be found. unbind does nothing.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ClearHistoryCancelClick;
import unnamed.ClearHistoryCheckboxClick;
import unnamed.ClearHistoryYesClick;
import unnamed.ViewFinder;

public class DialogClearHistory_ViewBinding implements Unbinder {

    @UiThread
    public DialogClearHistory_ViewBinding(DialogClearHistory target, View source) {
        target.mIvTick = ViewFinder.findRequiredViewAsType(source, R.id.iv_tick, "field 'mIvTick'", AppCompatImageView.class);
        ViewFinder.findRequiredView(source, R.id.tv_yes, "method 'onClickYes'").setOnClickListener(new ClearHistoryYesClick(this, target));
        ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'").setOnClickListener(new ClearHistoryCancelClick(this, target));
        ViewFinder.findRequiredView(source, R.id.fr_checkbox, "method 'onClickCheckbox'").setOnClickListener(new ClearHistoryCheckboxClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
