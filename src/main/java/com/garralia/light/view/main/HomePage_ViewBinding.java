/*
 * Fills HomePage's container, grid and private-panel fields by id. It then looks up
 * tv_done_remove, casts it to TextView for mTvDone and attaches a HomePageDoneClickListener whose
 * description names onClickDone. The done view is the only one that gets a click listener.
 */
package com.garralia.light.view.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.HomePageDoneClickListener;
import unnamed.ViewFinder;

public class HomePage_ViewBinding implements Unbinder {

    @UiThread
    public HomePage_ViewBinding(HomePage target, View source) {
        target.mRlHomePage = ViewFinder.findRequiredViewAsType(source, R.id.rl_home_page, "field 'mRlHomePage'", RelativeLayout.class);
        target.mRcNormalHomePage = ViewFinder.findRequiredViewAsType(source, R.id.rc_normal_home_page, "field 'mRcNormalHomePage'", RecyclerView.class);
        target.mRlPrivateHomePage = ViewFinder.findRequiredViewAsType(source, R.id.rl_private_home_page, "field 'mRlPrivateHomePage'", RelativeLayout.class);
        // The looked-up id is tv_done_remove, although the field is named mTvDone.
        View view = ViewFinder.findRequiredView(source, R.id.tv_done_remove, "field 'mTvDone' and method 'onClickDone'");
        target.mTvDone = ViewFinder.castView(view, R.id.tv_done_remove, "field 'mTvDone'", TextView.class);
        view.setOnClickListener(new HomePageDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
