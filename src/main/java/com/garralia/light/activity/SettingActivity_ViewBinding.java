/*
 * Connects SettingActivity to its inflated layout: two text fields are assigned, and nine setting
 * rows each get a click listener built from this binding and the activity. The label passed with
 * each lookup names the activity field or method that the id serves, so an id, its label and its
 * listener class should be changed together.
 */
package com.garralia.light.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.AboutClickListener;
import unnamed.ClearDataClickListener;
import unnamed.FeedbackClickListener;
import unnamed.HomePageClickListener;
import unnamed.PolicyClickListener;
import unnamed.RateClickListener;
import unnamed.SearchEnginesClickListener;
import unnamed.SettingsBackClickListener;
import unnamed.ShareClickListener;
import unnamed.ViewFinder;

public class SettingActivity_ViewBinding implements Unbinder {

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        // Typed lookups: the found views are cast to AppCompatTextView, so the layout must use
        // that class or a subclass for these ids.
        settingActivity.mTvHomePageUrl = ViewFinder.findRequiredViewAsType(view, R.id.tv_home_page_url, "field 'mTvHomePageUrl'", AppCompatTextView.class);
        settingActivity.mTvSearchEngines = ViewFinder.findRequiredViewAsType(view, R.id.tv_search_engines, "field 'mTvSearchEngines'", AppCompatTextView.class);
        // Untyped lookup, because the row is only a click target and no field keeps it.
        View backButton = ViewFinder.findRequiredView(view, R.id.iv_back, "method 'onClickBack'");
        // Per its label, this listener serves onClickBack, which goes through onBackPressed.
        backButton.setOnClickListener(new SettingsBackClickListener(this, settingActivity));

        View clearDataRow = ViewFinder.findRequiredView(view, R.id.ll_setting_clear_data, "method 'onClearDataClicked'");
        // Each row id maps to exactly one handler, for example ll_setting_clear_data to
        // onClearDataClicked; the rows do not depend on each other, so their order here carries no
        // meaning.
        clearDataRow.setOnClickListener(new ClearDataClickListener(this, settingActivity));

        View homePageRow = ViewFinder.findRequiredView(view, R.id.ll_setting_home_page, "method 'onSetHomePageClicked'");
        homePageRow.setOnClickListener(new HomePageClickListener(this, settingActivity));

        View searchEnginesRow = ViewFinder.findRequiredView(view, R.id.ll_setting_search_engines, "method 'onSearchEnginesClicked'");
        searchEnginesRow.setOnClickListener(new SearchEnginesClickListener(this, settingActivity));

        View policyRow = ViewFinder.findRequiredView(view, R.id.ll_setting_policy, "method 'onPolicyClicked'");
        // The remaining rows follow the same pattern: policy, share, feedback, rate and about,
        // each pointing at the handler named in its label.
        policyRow.setOnClickListener(new PolicyClickListener(this,settingActivity));

        View shareRow = ViewFinder.findRequiredView(view, R.id.ll_setting_share, "method 'onShareClicked'");
        shareRow.setOnClickListener(new ShareClickListener(this,settingActivity));

        View feedbackRow = ViewFinder.findRequiredView(view, R.id.ll_setting_feed_back, "method 'onFeedbackClicked'");
        feedbackRow.setOnClickListener(new FeedbackClickListener(this,settingActivity));

        View rateRow = ViewFinder.findRequiredView(view, R.id.ll_setting_rate_us, "method 'onRateClicked'");
        rateRow.setOnClickListener(new RateClickListener(this,settingActivity));

        View aboutRow = ViewFinder.findRequiredView(view, R.id.ll_setting_about, "method 'onAboutClicked'");
        aboutRow.setOnClickListener(new AboutClickListener(this,settingActivity));
    }

    @Override
    public void unbind() {
    }
}
