/*
 * Fills a suggestion holder's title, URL, add-text icon and row layout from its row view. Each is
 * looked up by layout id through ViewFinder with the name of the field it goes to.
 * ButterKnife.bind reaches this constructor by the holder's class name; unbind does nothing.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class SearchItemAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchItemAdapter$SearchItemViewHolder_ViewBinding(SearchItemAdapter.SearchItemViewHolder target, View source) {
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_search_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTvUrl = ViewFinder.findRequiredViewAsType(source, R.id.tv_search_url, "field 'mTvUrl'", AppCompatTextView.class);
        target.mTvAddTextSearch = ViewFinder.findRequiredViewAsType(source, R.id.iv_add_text_search, "field 'mTvAddTextSearch'", AppCompatImageView.class);
        target.mLLSearchItem = ViewFinder.findRequiredViewAsType(source, R.id.ll_search_item, "field 'mLLSearchItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
