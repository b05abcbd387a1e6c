/*
 * Fills MainActivity's view fields from the inflated layout in a single constructor pass. Each
 * field is looked up by resource id and cast to the widget class it must have, with a quoted label
 * naming the target field passed alongside. The binding has to run after the activity's layout is
 * set and before any of these fields is used, since until then they are all null.
 */
package com.garralia.light.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.garralia.light.view.main.DetailDownloadLayout;
import com.garralia.light.view.main.HomePage;
import com.garralia.light.view.main.MultiTabLayout;
import com.garralia.light.view.main.NestedGeckoView;
import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbarMultiTab;
import com.google.android.material.appbar.AppBarLayout;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.mRlMainLayout = ViewFinder.findRequiredViewAsType(view, R.id.rl_main_layout, "field 'mRlMainLayout'", RelativeLayout.class);
        // Field mClContainer is bound to id rl_container as a RoundKornerRelativeLayout, not the
        // plain RelativeLayout used on the line above, so the activity's field must accept that
        // class.
        mainActivity.mClContainer = ViewFinder.findRequiredViewAsType(view, R.id.rl_container, "field 'mClContainer'", RoundKornerRelativeLayout.class);
        mainActivity.mLayoutToolbarTop = ViewFinder.findRequiredViewAsType(view, R.id.layout_toolbar_top, "field 'mLayoutToolbarTop'", AppBarLayout.class);
        mainActivity.mTopToolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar_top, "field 'mTopToolbar'", TopToolbar.class);
        mainActivity.mHomePage = ViewFinder.findRequiredViewAsType(view, R.id.hp_home_page, "field 'mHomePage'", HomePage.class);
        // Both the home page and the Gecko content view are bound here at once; this binding does
        // not decide which of them is visible.
        mainActivity.mNestedGeckoView = ViewFinder.findRequiredViewAsType(view, R.id.gv_content, "field 'mNestedGeckoView'", NestedGeckoView.class);
        mainActivity.mMultiTabLayout = ViewFinder.findRequiredViewAsType(view, R.id.multi_tab_layout, "field 'mMultiTabLayout'", MultiTabLayout.class);
        mainActivity.mProgressBar = ViewFinder.findRequiredViewAsType(view, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
        mainActivity.mTopToolbarMultiTab = ViewFinder.findRequiredViewAsType(view, R.id.toolbar_top_multi_tab, "field 'mTopToolbarMultiTab'", TopToolbarMultiTab.class);
        mainActivity.mFlInfoContent = ViewFinder.findRequiredViewAsType(view, R.id.fl_info_viewpager, "field 'mFlInfoContent'", FrameLayout.class);
        mainActivity.mRvSuggestSearch = ViewFinder.findRequiredViewAsType(view, R.id.rv_suggest_search, "field 'mRvSuggestSearch'", RecyclerView.class);
        // The field and id names differ here: mIvCoveredAnimation comes from iv_tab_animation, so
        // trace the layout by the id.
        mainActivity.mIvCoveredAnimation = ViewFinder.findRequiredViewAsType(view, R.id.iv_tab_animation, "field 'mIvCoveredAnimation'", RoundedImageView.class);
        // Last field bound; unlike the settings and splash bindings, this constructor attaches no
        // click listeners.
        mainActivity.mDdlBottom = ViewFinder.findRequiredViewAsType(view, R.id.ddl_bottom, "field 'mDdlBottom'", DetailDownloadLayout.class);
    }

    @Override
    public void unbind() {
    }
}
