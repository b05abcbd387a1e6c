/*
 * Attaches DialogClearData to its layout during ButterKnife.bind. mIvTick gets the iv_tick image.
 * tv_yes, tv_cancel and fr_checkbox each get a click listener built with this binding and the
 * dialog, labelled with onClickYes, onClickCancel and onClickCheckbox. The lookups need the layout
 * from setContentView to be in place already. unbind keeps everything as it is.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ClearDataCancelClick;
import unnamed.ClearDataCheckboxClick;
import unnamed.ClearDataYesClick;
import unnamed.ViewFinder;

public class DialogClearData_ViewBinding implements Unbinder {

    @UiThread
    public DialogClearData_ViewBinding(DialogClearData target, View source) {
        target.mIvTick = ViewFinder.findRequiredViewAsType(source, R.id.iv_tick, "field 'mIvTick'", AppCompatImageView.class);
        ViewFinder.findRequiredView(source, R.id.tv_yes, "method 'onClickYes'").setOnClickListener(new ClearDataYesClick(this, target));
        ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'").setOnClickListener(new ClearDataCancelClick(this, target));
        ViewFinder.findRequiredView(source, R.id.fr_checkbox, "method 'onClickCheckbox'").setOnClickListener(new ClearDataCheckboxClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
