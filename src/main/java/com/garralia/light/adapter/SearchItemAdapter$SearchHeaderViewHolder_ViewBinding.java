/*
 * Sets a section header holder's mTvHeaderTitle from the tv_search_header view found through
 * ViewFinder, as an AppCompatTextView; ButterKnife.bind calls this and unbind does nothing.
 */
package com.garralia.light.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class SearchItemAdapter$SearchHeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchItemAdapter$SearchHeaderViewHolder_ViewBinding(SearchItemAdapter.SearchHeaderViewHolder target, View source) {
        target.mTvHeaderTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_search_header, "field 'mTvHeaderTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {

    }
}
