/*
 * First screen, which loads a background image and branches on the Hawk flag first_time. On a
 * first run the start button and bottom panel stay visible, and the button clears the flag before
 * opening MainActivity. On later runs they are hidden and MainActivity opens after 500
 * milliseconds.
 */
package com.garralia.light.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

public class SplashActivity extends AppCompatActivity {

    public AppCompatImageView mIvBg;
    public Button mBtnStart;
    public LinearLayout mLlBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_splash);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_splash).centerCrop().into(mIvBg);
        // The default true makes a missing key count as a first run.
        if (!Hawk.get("first_time", true)) {
            mBtnStart.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            // The Handler is created on the main thread here, so the delayed launch runs there;
            // finish keeps the splash out of the back stack.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }, 500);
        }
    }

    public void onBtnStartClicked() {
        // Written before launching, so the next start takes the delayed path above.
        Hawk.put("first_time", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void onTvPrivacyPolicyClicked() {
        String url = "https://lightbrowser.example/policy";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
