/*
 * Fills the four view fields of a HomePageItemViewHolder from its inflated cell, looking up each
 * view by id and returning it as the field's type.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ViewFinder;

public class HomePageItemAdapter$HomePageItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HomePageItemAdapter$HomePageItemViewHolder_ViewBinding(HomePageItemAdapter.HomePageItemViewHolder target,
                                                                  View source) {
        // Each call passes the view id, a text naming the target field, and the class the view is
        // returned as.
        target.mLlHomePageItem = ViewFinder.findRequiredViewAsType(source, R.id.ll_home_page_item, "field 'mLlHomePageItem'", LinearLayout.class);
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
        target.mIvRemove = ViewFinder.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
