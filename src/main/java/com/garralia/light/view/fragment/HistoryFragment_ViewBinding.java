/*
 * Connects HistoryFragment's list field to its view. The constructor looks up rc_history in the
 * inflated layout as a RecyclerView and assigns it to mRvHistory, and unbind leaves the field as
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

public class HistoryFragment_ViewBinding implements Unbinder {
    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        target.mRvHistory = ViewFinder.findRequiredViewAsType(source, R.id.rc_history, "field 'mRvHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
