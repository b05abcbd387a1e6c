/*
 * Asks whether to download the file a GeckoSession response points at, and shows one of two button
 * sets depending on whether permission is granted. With permission, only download and cancel show.
 * Without it, a permission request text shows with either an allow button or a go-to-settings
 * button. Clicks go to OnDownloadConfirmListener, and only confirm and cancel dismiss. After allow
 * or settings the dialog stays open, and updatePermissionViews can be called again to switch to
 * the download buttons.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.garralia.light.R;

import org.mozilla.geckoview.GeckoSession;

public class DialogDownloadFileConfirm extends Dialog {

    public AppCompatTextView mTvCancel;
    public AppCompatTextView mTvDownload;
    public TextView mTvRequestPermission;
    public TextView mTvAllow;
    public TextView mTvGoToSettings;
    public TextView mTvFileName;

    public GeckoSession.WebResponseInfo response;
    public OnDownloadConfirmListener listener;

    public DialogDownloadFileConfirm(@NonNull Context context, int themeResId, GeckoSession.WebResponseInfo response,
                                     boolean isPermissionGranted, boolean showGoToSettings) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_download_confirm);
        ButterKnife.bind(this);

        this.response = response;
        // The name shown is the response's filename, or the last path segment of its URI when that
        // is null. For example, a URI ending in /files/report.pdf with no filename shows
        // report.pdf.
        var uri = Uri.parse(response.uri);
        var fileName = response.filename;
        if (fileName == null) {
            fileName = uri.getLastPathSegment();
        }
        mTvFileName.setText(fileName);

        updatePermissionViews(isPermissionGranted, showGoToSettings);
    }

    /**
     * Sets the visibility of all five views on every call, so the result depends only on the two
     * flags and never on earlier calls. showGoToSettings is ignored when permission is granted.
     */
    public void updatePermissionViews(boolean isPermissionGranted, boolean showGoToSettings) {
        if (isPermissionGranted) {
            mTvRequestPermission.setVisibility(View.GONE);
            mTvAllow.setVisibility(View.GONE);
            mTvGoToSettings.setVisibility(View.GONE);
            mTvDownload.setVisibility(View.VISIBLE);
            mTvCancel.setVisibility(View.VISIBLE);
            return;
        }

        mTvDownload.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        if (showGoToSettings) {
            mTvAllow.setVisibility(View.GONE);
            mTvGoToSettings.setVisibility(View.VISIBLE);
        } else {
            mTvGoToSettings.setVisibility(View.GONE);
            mTvAllow.setVisibility(View.VISIBLE);
        }
        mTvRequestPermission.setVisibility(View.VISIBLE);
    }

    public void onClickCancel() {
        dismiss();
    }

    public void onClickYes() {
        if (listener != null) {
            // The same response object given to the constructor is handed to the listener, and
            // then the dialog is dismissed.
            listener.onConfirm(response);
        }
        dismiss();
    }

    public void onTvAllowClicked() {
        if (listener != null) {
            listener.onAllow();
        }
    }

    public void onTvGotoSettingsClicked() {
        if (listener != null) {
            listener.onGoToSettings();
        }
    }

    public void setListener(OnDownloadConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnDownloadConfirmListener {
        void onConfirm(GeckoSession.WebResponseInfo response);
        void onAllow();
        void onGoToSettings();
    }
}
