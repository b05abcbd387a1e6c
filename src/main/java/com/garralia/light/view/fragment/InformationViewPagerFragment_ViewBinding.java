/*
 * Binds two views of InformationViewPagerFragment. The constructor looks up tl_title as a
 * CustomTabLayout and viewpager as a ViewPager in the inflated layout and stores them in mTlTitle
 * and mViewPager, which onCreateView uses right after ButterKnife.bind; unbind changes nothing.
 */
package com.garralia.light.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.garralia.light.view.toolbar.CustomTabLayout;

import unnamed.ViewFinder;

public class InformationViewPagerFragment_ViewBinding implements Unbinder {
    @UiThread
    public InformationViewPagerFragment_ViewBinding(InformationViewPagerFragment target, View source) {
        target.mTlTitle = ViewFinder.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", CustomTabLayout.class);
        target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
