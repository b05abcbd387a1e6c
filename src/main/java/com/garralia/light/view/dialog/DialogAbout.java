/*
 * Shows an about dialog: it sets its layout, loads two drawables into image views with Glide, and
 * fills a text view with the installed version name of this app. The check-update action opens the
 * app's store page through a market: URI, and falls back to the web store address if no activity
 * handles that URI. Close just dismisses.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public class DialogAbout extends Dialog {

    public RoundedImageView ivBg;
    public AppCompatImageView ivIc;
    public AppCompatTextView mTvVersion;

    public Context mContext;

    public DialogAbout(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_about);
        ButterKnife.bind(this);
        mContext = context;
        // requireNonNull throws NullPointerException if getWindow returns null; otherwise the
        // window background becomes the transparent color resource.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(mContext.getDrawable(R.color.transparent));
        Glide.with(mContext).load(R.drawable.img_about).into(ivIc);
        Glide.with(mContext).load(R.drawable.bg_popup).into(ivBg);

        try {
            // Flag 0 asks for no extra package details. If the lookup throws
            // NameNotFoundException, the stack trace is printed and the version text keeps its
            // layout value.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            String versionName = "Version " + pInfo.versionName;
            mTvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public void onClickCheckUpdate() {
        String packageName = mContext.getPackageName();
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the market:
            // scheme, and that sends control to the https store URL below.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void onClickClose() {
        dismiss();
    }
}
