/*
 * Connects DetailDownloadLayout's views to its fields after inflation. Three views are looked up
 * by id and assigned directly. tv_action is looked up, cast to TextView and given a
 * TvActionClickListener, while iv_close only receives a CloseDownloadOnClick listener. Each lookup
 * carries a description naming the field or method it serves.
 */
package com.garralia.light.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.garralia.light.R;

import unnamed.CloseDownloadOnClick;
import unnamed.TvActionClickListener;
import unnamed.ViewFinder;

public class DetailDownloadLayout_ViewBinding implements Unbinder {

    @UiThread
    public DetailDownloadLayout_ViewBinding(DetailDownloadLayout target, View source) {
        target.mIvDownloaded = ViewFinder.findRequiredViewAsType(source, R.id.iv_downloaded, "field 'mIvDownloaded'", AppCompatImageView.class);
        target.mLavDownloading = ViewFinder.findRequiredViewAsType(source, R.id.lav_downloading, "field 'mLavDownloading'", LottieAnimationView.class);
        target.mTvFileName = ViewFinder.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
        // One View variable is reused: first for tv_action as both field and click target, then
        // reassigned to iv_close, which has no field of its own.
        View view = ViewFinder.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onTvActionClicked'");
        target.mTvAction = ViewFinder.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        view.setOnClickListener(new TvActionClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        view.setOnClickListener(new CloseDownloadOnClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
