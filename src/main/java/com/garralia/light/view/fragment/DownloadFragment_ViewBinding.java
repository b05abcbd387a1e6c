/*
 * Connects DownloadFragment's list field to its view. The constructor looks up rc_download in the
 * inflated layout as a RecyclerView and assigns it to mRvDownload, and unbind leaves the field as
 * it is.
 */
package com.garralia.light.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class DownloadFragment_ViewBinding implements Unbinder {
    @UiThread
    public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
        target.mRvDownload = ViewFinder.findRequiredViewAsType(source, R.id.rc_download, "field 'mRvDownload'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
