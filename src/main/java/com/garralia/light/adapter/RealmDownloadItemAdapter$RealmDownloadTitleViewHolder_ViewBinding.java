/*
 * Sets a download date header holder's mTvDateTitle from the tv_date_title view, looked up through
 * ViewFinder, for ButterKnife.bind to use; unbind does nothing.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class RealmDownloadItemAdapter$RealmDownloadTitleViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RealmDownloadItemAdapter$RealmDownloadTitleViewHolder_ViewBinding(RealmDownloadItemAdapter.RealmDownloadTitleViewHolder target, View source) {
        target.mTvDateTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_date_title, "field 'mTvDateTitle'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
