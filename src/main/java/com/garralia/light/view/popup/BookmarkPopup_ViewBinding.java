/*
 * Fills the five menu TextView fields of a BookmarkPopup from its inflated layout, looking each
 * one up by id and typing it as TextView. ButterKnife.bind in createPopup creates this binding, so
 * it runs before those fields are used.
 */
package com.garralia.light.view.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class BookmarkPopup_ViewBinding implements Unbinder {
    @UiThread
    public BookmarkPopup_ViewBinding(BookmarkPopup target, View source) {
        target.mTvClear = ViewFinder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        target.mTvOpenNewTab = ViewFinder.findRequiredView(source, R.id.tv_open_new_tab, "field 'mTvOpenNewTab'", TextView.class);
        target.mTvOpenPrivateTab = ViewFinder.findRequiredView(source, R.id.tv_open_private_tab, "field 'mTvOpenPrivateTab'", TextView.class);
        target.mTvEdit = ViewFinder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mTvDelete = ViewFinder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
