/*
 * Top bar for the tab switcher. It inflates toolbar_top_multi_tab, binds its views, and keeps an
 * isPrivate flag that decides both the theme and which kind of tab a new-tab tap asks for. The two
 * mode taps set the flag, repaint with the matching theme and then notify MultiTabCallback.
 * setIsPrivate only stores the flag, so a caller that uses it must apply the matching theme
 * itself. All callbacks are skipped while callback is null.
 */
package com.garralia.light.view.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garralia.light.R;
import com.github.florent37.viewanimator.ViewAnimator;

public class TopToolbarMultiTab extends Toolbar {
    public MultiTabCallback callback;
    /**
     * False by default, so new tabs are requested as normal ones until a mode switch or
     * setIsPrivate changes it.
     */
    public boolean isPrivate;
    @BindView(R.id.rlToolbarTopMulti)
    public RelativeLayout mRlToolbarTopMulti;
    @BindView(R.id.llSwitchMode)
    public LinearLayout mLlSwitchMode;
    @BindView(R.id.ivBack)
    public AppCompatImageView mIvBack;
    @BindView(R.id.ivTabCountBorder)
    public AppCompatImageView mIvTabCountBorder;
    @BindView(R.id.ivAddNewTab)
    public AppCompatImageView mIvAddNewTab;

    @BindView(R.id.tvSwitchToNormal)
    public TextView mTvSwitchToNormal;
    @BindView(R.id.ivPrivateBg)
    public AppCompatImageView mIvPrivateBg;
    @BindView(R.id.ivNormalBg)
    public AppCompatImageView mIvNormalBg;


    public TopToolbarMultiTab(Context context) {
        super(context);
        initViews();
    }

    public TopToolbarMultiTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
        initViews();
    }

    public TopToolbarMultiTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflation must come before bind so ButterKnife can find the views.
        inflate(getContext(), R.layout.toolbar_top_multi_tab, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The normal theme marks mIvNormalBg as the selected mode and mIvPrivateBg as unselected.
     * applyPrivateTheme swaps the two, and both themes set the same six views, so either fully
     * replaces the other.
     */
    public void applyNormalTheme() {
        mRlToolbarTopMulti.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setImageResource(R.drawable.ic_back_black);
        mLlSwitchMode.setBackground(getResources().getDrawable(R.drawable.bg_switch_mode_normal));
        mIvNormalBg.setBackground(getResources().getDrawable(R.drawable.bg_switch_normal));
        mIvAddNewTab.setImageResource(R.drawable.ic_add_new_tab_black);
        mIvPrivateBg.setBackground(getResources().getDrawable(R.drawable.bg_unselected_mode));
    }

    public void applyPrivateTheme() {
        mRlToolbarTopMulti.setBackgroundColor(getResources().getColor(R.color.black_dark_bg));
        mIvBack.setImageResource(R.drawable.ic_back_white);
        mLlSwitchMode.setBackground(getResources().getDrawable(R.drawable.bg_switch_mode_private));
        mIvPrivateBg.setBackground(getResources().getDrawable(R.drawable.bg_switch_private));
        mIvAddNewTab.setImageResource(R.drawable.ic_add_new_tab_white);
        mIvNormalBg.setBackground(getResources().getDrawable(R.drawable.bg_unselected_mode));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivBack)
    public void onIvBackClicked() {
        if (callback != null) {
            callback.onBackClicked();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivAddNewTab)
    public void onIvAddNewTabClicked() {
        if (callback != null) {
            // Passes the current mode so the new tab matches it.
            callback.onNewTabRequested(isPrivate);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvSwitchToNormal)
    public void onTvSwitchToNormal() {
        // The view that shows the tab count through setTabCount is also the tap target for normal
        // mode. The flag and theme change before the callback, so the listener sees the new state.
        isPrivate = false;
        applyNormalTheme();
        if (callback != null) {
            callback.onModeSwitched(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivPrivateBg)
    public void onIvSwitchToPrivate() {
        // Tapping the private background image is what switches to private mode.
        isPrivate = true;
        applyPrivateTheme();
        if (callback != null) {
            callback.onModeSwitched(true);
        }
    }

    public void setTabCount(int count) {
        // Uses the same 1.0 to 1.3 to 1.0 pulse over 500 ms as TopToolbar, applied to the count
        // text and its border image together.
        mTvSwitchToNormal.setText(String.valueOf(count));
        ViewAnimator.animate(mIvTabCountBorder, mTvSwitchToNormal)
                .scaleX(1.0f, 1.3f, 1.0f)
                .scaleY(1.0f, 1.3f, 1.0f)
                .duration(500)
                .interpolator(new OvershootInterpolator())
                .start();
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public interface MultiTabCallback {
        void onBackClicked();
        void onNewTabRequested(boolean isPrivate);
        void onModeSwitched(boolean isPrivate);
    }

    public void setCallback(MultiTabCallback callback) {
        this.callback = callback;
    }

}
