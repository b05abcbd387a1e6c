/*
 * Binds SplashActivity's background image, start button and bottom panel, and attaches the start
 * and privacy-policy click listeners.
 */
package com.garralia.light.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.SplashPrivacyPolicyClickListener;
import unnamed.SplashStartClickListener;
import unnamed.ViewFinder;

public class SplashActivity_ViewBinding implements Unbinder {

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        splashActivity.mIvBg = ViewFinder.findRequiredViewAsType(view, R.id.iv_bg_splash, "field 'mIvBg'", AppCompatImageView.class);
        // The start button is looked up once and used twice, cast into mBtnStart and given the
        // start listener, so its label names both uses.
        View startButton = ViewFinder.findRequiredView(view, R.id.btn_start, "field 'mBtnStart' and method 'onBtnStartClicked'");
        splashActivity.mBtnStart = ViewFinder.castView(startButton, R.id.btn_start, "field 'mBtnStart'", Button.class);
        startButton.setOnClickListener(new SplashStartClickListener(this, splashActivity));
        splashActivity.mLlBottom = ViewFinder.findRequiredViewAsType(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        // The privacy-policy text is only a click target, so no field holds it.
        View privacyPolicyText = ViewFinder.findRequiredView(view, R.id.tv_privacy_policy, "method 'onTvPrivacyPolicyClicked'");
        privacyPolicyText.setOnClickListener(new SplashPrivacyPolicyClickListener(this, splashActivity));
    }

    @Override
    public void unbind() {
    }
}
