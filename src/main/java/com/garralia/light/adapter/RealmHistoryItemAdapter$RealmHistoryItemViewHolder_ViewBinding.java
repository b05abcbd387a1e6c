/*
 * Fills a history entry holder's eight view fields from its row view. Each view is looked up by
 * layout id through ViewFinder with a text naming the field. ButterKnife.bind reaches this class
 * through the holder's class name. unbind does nothing, so the fields keep their views afterwards.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ViewFinder;

public class RealmHistoryItemAdapter$RealmHistoryItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RealmHistoryItemAdapter$RealmHistoryItemViewHolder_ViewBinding(RealmHistoryItemAdapter.RealmHistoryItemViewHolder target, View source) {
        target.mRlItemInfo = ViewFinder.findRequiredViewAsType(source, R.id.item_info, "field 'mRlItemInfo'", RelativeLayout.class);
        target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);
        // The clickable content area and the outer item_info layout are separate ids, both
        // expected to be RelativeLayout.
        target.mRLContentClickable = ViewFinder.findRequiredViewAsType(source, R.id.rl_content_clickable, "field 'mRLContentClickable'", RelativeLayout.class);
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvUrl = ViewFinder.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
        target.mTvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvOptions = ViewFinder.findRequiredViewAsType(source, R.id.iv_options, "field 'mIvOptions'", AppCompatImageView.class);
        // Only the divider is looked up without a type, since mVDivider is declared as a plain
        // View.
        target.mVDivider = ViewFinder.findRequiredView(source, R.id.divider, "field 'mVDivider'");
    }

    @Override
    public void unbind() {

    }
}
