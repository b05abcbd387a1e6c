/*
 * Fills every view field of a MainPopup from the inflated settings layout. These are four image
 * buttons for bookmark, back, forward and reload, the text entries, the desktop-site check icon
 * and the ScrollView. Each view is found by its id and typed to its field's class. createPopup
 * calls ButterKnife.bind, which creates this binding, before it sets visibility or loads icons
 * into these fields.
 */
package com.garralia.light.view.popup;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class MainPopup_ViewBinding implements Unbinder {
    @UiThread
    public MainPopup_ViewBinding(MainPopup target, View source) {
        // These AppCompatImageView fields are the targets Glide loads the state icons into in
        // createPopup.
        target.mIvAddToBookmark = ViewFinder.findRequiredView(source, R.id.iv_add_to_bookmark, "field 'mIvAddToBookmark'", AppCompatImageView.class);
        target.mIvBack = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
        target.mIvForward = ViewFinder.findRequiredView(source, R.id.iv_forward, "field 'mIvForward'", AppCompatImageView.class);
        target.mIvReload = ViewFinder.findRequiredView(source, R.id.iv_reload, "field 'mIvReload'", AppCompatImageView.class);
        target.mTvNewTab = ViewFinder.findRequiredView(source, R.id.tv_new_tab, "field 'mTvNewTab'", TextView.class);
        target.mTvNewIncognitoTab = ViewFinder.findRequiredView(source, R.id.tv_new_incognito_tab, "field 'mTvNewIncognitoTab'", TextView.class);
        target.mTvBookmark = ViewFinder.findRequiredView(source, R.id.tv_bookmark, "field 'mTvBookmark'", TextView.class);
        target.mTvAddToHomePage = ViewFinder.findRequiredView(source, R.id.tv_add_to_home_page, "field 'mTvAddToHomePage'", TextView.class);
        target.mTvHistory = ViewFinder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
        target.mTvDownload = ViewFinder.findRequiredView(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        target.mTvShare = ViewFinder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mTvDesktopSite = ViewFinder.findRequiredView(source, R.id.tv_desktop_site, "field 'mTvDesktopSite'", TextView.class);
        // iv_desktop_site is the check icon whose visibility follows desktopSite; tv_desktop_site
        // is the entry that flips it.
        target.mIvDesktopSite = ViewFinder.findRequiredView(source, R.id.iv_desktop_site, "field 'mIvDesktopSite'", AppCompatImageView.class);
        target.mTvSettings = ViewFinder.findRequiredView(source, R.id.tv_settings, "field 'mTvSettings'", TextView.class);
        target.mTvFindInPage = ViewFinder.findRequiredView(source, R.id.tv_find_in_page, "field 'mTvFindInPage'", TextView.class);
        // The ScrollView is bound only so createPopup can turn its vertical scroll bar on or off
        // by orientation.
        target.mScrollview = ViewFinder.findRequiredView(source, R.id.scrollview_popup, "field 'mScrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
