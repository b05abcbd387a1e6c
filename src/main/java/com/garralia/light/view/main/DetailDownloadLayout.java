/*
 * Shows a bottom bar for a file download: a Lottie animation while the download runs, or the
 * downloaded image once it is done, with the file name and one action label. showDownloading and
 * showDownloaded fill the views and then call slideIn, which raises the bar's bottom margin from
 * -56dp to 0. slideOut runs the same margin change in reverse and then hides the bar. The action
 * label also serves as state, since onTvActionClicked reads it to choose between the two callback
 * methods. The margin casts require the view to sit directly in a CoordinatorLayout.
 */
package com.garralia.light.view.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.garralia.light.R;
import com.github.florent37.viewanimator.ViewAnimator;

import unnamed.AppUtils;
import unnamed.AutoHideTimer;

public class DetailDownloadLayout extends RelativeLayout {
    /**
     * True from an animation's onStart to its onStop, and both slide methods refuse to start while
     * it is set, so a second call during the 100 ms slide is dropped.
     */
    public boolean animating;
    public DetailDownloadCallback callback;
    public interface DetailDownloadCallback {
        void onOpenFile(String fileFormat, String filePath);
        void onDownloadRequested();
    }

    /**
     * Set only by showDownloaded and passed to onOpenFile. It stays empty until a download
     * finishes.
     */
    public String filePath = "";
    public LottieAnimationView mLavDownloading;
    public TextView mTvAction;
    public TextView mTvFileName;
    public AppCompatImageView mIvDownloaded;

    public DetailDownloadLayout(Context context) {
        super(context);
        initView();
    }

    public DetailDownloadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailDownloadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void showDownloading(String filename) {
        mIvDownloaded.setVisibility(GONE);
        mTvFileName.setText(filename);
        // This label is what later sends a click to onDownloadRequested.
        mTvAction.setText(R.string.detail);
        mLavDownloading.setVisibility(VISIBLE);
        slideIn();
    }

    public final void initView() {
        inflate(getContext(), R.layout.layout_download_notify, this);
        // Fills the m-prefixed fields and click listeners from the inflated layout, so every other
        // method relies on a constructor having run this first.
        ButterKnife.bind(this, this);
    }

    public void slideOut() {
        // Skipped when the bar is already hidden or mid-slide, so onStop's GONE is never applied
        // twice.
        if (getVisibility() != VISIBLE || animating) {
            return;
        }

        ViewAnimator.animate(this).custom((view, value) -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
            layoutParams.bottomMargin = (int) value;
            setLayoutParams(layoutParams);
        }, 0, -AppUtils.dpToPx(56)).duration(100).onStart(() -> {
            animating = true;
        }).onStop(() -> {
            setVisibility(GONE);
            animating = false;
        }).start();
    }

    public void onIvCloseClicked() {
        slideOut();
    }

    public void onTvActionClicked() {
        // A label equal to the detail string means showDownloading set it last; any other label,
        // such as open_ from showDownloaded, means the file is ready.
        if (TextUtils.equals(getContext().getString(R.string.detail), mTvAction.getText())) {
            // With no callback, the click does nothing and the bar stays visible.
            if (callback != null) {
                setVisibility(GONE);
                callback.onDownloadRequested();
            }
        } else {
            if (callback != null) {
                setVisibility(GONE);
                // The file format is always passed empty here.
                callback.onOpenFile("", filePath);
            }
        }
    }

    public void setCallback(DetailDownloadCallback callback) {
        this.callback = callback;
    }

    public void slideIn() {
        if (getVisibility() == GONE && !animating) {
            ViewAnimator.animate(this).custom((view, value) -> {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                layoutParams.bottomMargin = (int) value;
                setLayoutParams(layoutParams);
            }, -AppUtils.dpToPx(56), 0).duration(100).onStart(() -> {
                // Made visible at the start so the bar is seen rising from -56dp into place.
                setVisibility(VISIBLE);
                animating = true;
            }).onStop(()-> {
                animating = false;
            }).start();
        }

        // A new AutoHideTimer is created and started on every call, even when the slide above was
        // skipped because the bar was already showing.
        AutoHideTimer timer = new AutoHideTimer(DetailDownloadLayout.this, 5000, 1000);
        timer.start();
    }

    public void showDownloaded(String filename, String filePath) {
        this.filePath = filePath;
        mLavDownloading.setVisibility(GONE);
        mTvFileName.setText(filename);
        mTvAction.setText(R.string.open_);
        mIvDownloaded.setVisibility(VISIBLE);
        slideIn();
    }
}
