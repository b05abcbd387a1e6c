/*
 * Sets a history date header holder's mTvDateTitle from the tv_date_title view found through
 * ViewFinder; ButterKnife.bind calls this, and unbind does nothing.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class RealmHistoryItemAdapter$RealmHistoryTitleViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RealmHistoryItemAdapter$RealmHistoryTitleViewHolder_ViewBinding(RealmHistoryItemAdapter.RealmHistoryTitleViewHolder target, View source) {
        target.mTvDateTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_date_title, "field 'mTvDateTitle'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
