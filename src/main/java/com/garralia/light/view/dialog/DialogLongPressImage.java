/*
 * Shows the actions for a long-pressed image: open in a new tab, download, share, or close by
 * tapping outside. The title view shows the given title, or the image URL when the title is null.
 * Open hands the URL to the listener and download passes it to DownloadManagerHelper. Share loads
 * the image as a bitmap with Glide into a LongPressImageShareTarget built from this dialog.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.DownloadManagerHelper;
import unnamed.LongPressImageShareTarget;

public class DialogLongPressImage extends Dialog {
    public OnImageOpenListener listener;
    public AppCompatTextView mTvTitle;

    public String imageUrl;
    public Context context;


    public DialogLongPressImage(@NonNull Context context, int themeResId, String imageUrl, String title) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_long_press_image);
        ButterKnife.bind(this);
        this.imageUrl = imageUrl;
        this.context = context;

        if (title != null) {
            mTvTitle.setText(title);
        } else {
            mTvTitle.setText(imageUrl);
        }

    }

    /**
     * Returns the Context passed to the constructor, which can differ from the themed context that
     * getContext() returns.
     */
    public static Context getHostContext(DialogLongPressImage dialog) {
        return dialog.context;
    }

    public void onClickOpenImageInNewTab() {
        // The dialog closes even when no listener is set.
        if(listener != null) listener.onOpenInNewTab(imageUrl);
        dismiss();
    }

    public void onClickDownloadImage() {
        DownloadManagerHelper helper = new DownloadManagerHelper();
        helper.downloadImage(imageUrl, context);
        dismiss();
    }

    public void onClickShareImage() {
        // The image is loaded without reading or writing Glide's memory or disk cache; this method
        // does not dismiss the dialog itself.
        Glide.with(context).asBitmap().load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new LongPressImageShareTarget(this));
    }

    public void onClickOutSide() {
        dismiss();
    }


    public void setListener(OnImageOpenListener listener) {
        this.listener = listener;
    }

    public interface OnImageOpenListener {
        void onOpenInNewTab(String url);
    }
}
