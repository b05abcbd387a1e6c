/*
 * Assigns each view field of a download-row holder from the row view passed in, looking each one
 * up by its layout id through ViewFinder with a text that names the field. ButterKnife.bind
 * reaches this class by the holder's class name, so the two names must stay in step. unbind clears
 * nothing, so the holder keeps its views afterwards.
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

public class RealmDownloadItemAdapter$RealmDownloadItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RealmDownloadItemAdapter$RealmDownloadItemViewHolder_ViewBinding(RealmDownloadItemAdapter.RealmDownloadItemViewHolder target, View source) {
        target.mRlContentClickable = ViewFinder.findRequiredViewAsType(source, R.id.rl_content_clickable, "field 'mRlContentClickable'", RelativeLayout.class);
        target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);
        target.mTvProgress = ViewFinder.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDetail = ViewFinder.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvOptions = ViewFinder.findRequiredViewAsType(source, R.id.iv_options, "field 'mIvOptions'", AppCompatImageView.class);
        target.mIvClearDownload = ViewFinder.findRequiredViewAsType(source, R.id.iv_clear_download, "field 'mIvClearDownload'", AppCompatImageView.class);
        // The divider is fetched as a plain View, matching the untyped mVDivider field, so no type
        // is requested.
        target.mVDivider = ViewFinder.findRequiredView(source, R.id.divider, "field 'mVDivider'");
    }

    @Override
    public void unbind() {

    }
}
