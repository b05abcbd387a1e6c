/*
 * Fills MultiTabLayout's container, both tab grids and the empty-state panel by id. It binds the
 * close-all image as mIvCloseAllTab and also as the click target, through a
 * CloseAllTabClickListener whose description names onIcCloseAllTabClicked. It then fills the
 * close-all text field. Only the image gets a listener here, so the text view is not wired for
 * clicks by this binding.
 */
package com.garralia.light.view.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

import unnamed.CloseAllTabClickListener;
import unnamed.ViewFinder;

public class MultiTabLayout_ViewBinding implements Unbinder {

    @UiThread
    public MultiTabLayout_ViewBinding(MultiTabLayout target, View source) {
        target.mRlMultiTab = ViewFinder.findRequiredViewAsType(source, R.id.rl_multi_tab, "field 'mRlMultiTab'", RelativeLayout.class);
        // Both grid fields must be set before initView goes on, because configureRecyclerView uses
        // them right after binding.
        target.mMultiTabNormal = ViewFinder.findRequiredViewAsType(source, R.id.rv_normal_multi_tab, "field 'mMultiTabNormal'", DragDropSwipeRecyclerView.class);
        target.mMultiTabPrivate = ViewFinder.findRequiredViewAsType(source, R.id.rv_private_multi_tab, "field 'mMultiTabPrivate'", DragDropSwipeRecyclerView.class);
        target.mLlNoTabInfo = ViewFinder.findRequiredViewAsType(source, R.id.ll_no_tab_info, "field 'mLlNoTabInfo'", LinearLayout.class);
        View view = ViewFinder.findRequiredView(source, R.id.iv_close_all_tab, "field 'mIvCloseAllTab' and method 'onIcCloseAllTabClicked'");
        target.mIvCloseAllTab = ViewFinder.castView(view, R.id.iv_close_all_tab, "field 'mIvCloseAllTab'", AppCompatImageView.class);
        view.setOnClickListener(new CloseAllTabClickListener(this, target));
        target.mTvCloseAllTab = ViewFinder.findRequiredViewAsType(source, R.id.tv_close_all_tab, "field 'mTvCloseAllTab'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
