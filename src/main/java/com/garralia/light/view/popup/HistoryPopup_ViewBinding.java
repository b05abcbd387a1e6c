/*
 * Assigns the four history-menu TextViews of a HistoryPopup by id from its inflated view, matching
 * the fields HistoryPopup declares, which include no edit entry. It runs when createPopup calls
 * ButterKnife.bind.
 */
package com.garralia.light.view.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class HistoryPopup_ViewBinding implements Unbinder {
    @UiThread
    public HistoryPopup_ViewBinding(HistoryPopup target, View source) {
        target.mTvClear = ViewFinder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        target.mTvOpenNewTab = ViewFinder.findRequiredView(source, R.id.tv_open_new_tab, "field 'mTvOpenNewTab'", TextView.class);
        target.mTvOpenPrivateTab = ViewFinder.findRequiredView(source, R.id.tv_open_private_tab, "field 'mTvOpenPrivateTab'", TextView.class);
        target.mTvDelete = ViewFinder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
