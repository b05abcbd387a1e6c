/*
 * Shows the actions for a long-pressed link that wraps an image. The user can open the link in a
 * normal or private tab, copy or share the URL, open, download or share the image, or close by
 * tapping outside. Tab actions cast the listener to LinkAndImageActionHandler and call
 * SessionContentDelegate for its owner. Unlike the plain link dialog, every tab action dismisses
 * even when no listener is set.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.DownloadManagerHelper;
import unnamed.LinkAndImageActionHandler;
import unnamed.LinkAndImageShareTarget;
import unnamed.SessionContentDelegate;

public class DialogLongPressLinkAndImage extends Dialog {
    public AppCompatTextView mTvTitle;

    public LinkAndImageActionListener listener;
    public String linkUrl;
    public String imageUrl;
    public Context context;

    public DialogLongPressLinkAndImage(@NonNull Context context, int themeResId, String linkUrl, String linkTitle, String linkText, String imageUrl) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_long_press_link_and_image);
        ButterKnife.bind(this);

        this.context = context;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        // The title row shows the link URL, not the image URL.
        mTvTitle.setText(linkUrl);
    }

    public void setListener(LinkAndImageActionListener listener) {
        this.listener = listener;
    }

    public void onClickOpenNewTab() {
        if (listener != null) {
            // The listener is expected to be a LinkAndImageActionHandler
            LinkAndImageActionHandler handler = (LinkAndImageActionHandler) listener;
            // If the delegate has no listener for the owner, nothing opens, but the dialog still
            // closes below.
            if (SessionContentDelegate.getListener(handler.owner) != null) {
                SessionContentDelegate.getListener(handler.owner).onOpenLinkInTab(linkUrl, false);
            }
        }
        dismiss();
    }

    public void onClickOpenPrivateTab() {
        if (listener != null) {
            LinkAndImageActionHandler handler = (LinkAndImageActionHandler) listener;
            // true requests a private tab, where onClickOpenNewTab passes false.
            if (SessionContentDelegate.getListener(handler.owner) != null) {
                SessionContentDelegate.getListener(handler.owner).onOpenLinkInTab(linkUrl, true);
            }
        }
        dismiss();
    }

    public void onClickCopyLinkAddress() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("link_copy", linkUrl);
        clipboard.setPrimaryClip(clip);
        dismiss();
    }

    public void onClickShareLink() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
            // Activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_TEXT, linkUrl);
            shareIntent.setType("text/plain");
            context.startActivity(shareIntent);
        } catch (Exception e) {
            String message = "Exception: " + e.toString();
        } finally {
            // Runs whether or not startActivity threw, so the dialog always closes after a share
            // attempt and the exception goes no further.
            dismiss();
        }
    }

    public void onClickOpenImageInNewTab() {
        if (listener != null) {
            LinkAndImageActionHandler handler = (LinkAndImageActionHandler) listener;
            if (SessionContentDelegate.getListener(handler.owner) != null) {
                // Opens the image URL rather than the link URL, in a new normal tab.
                SessionContentDelegate.getListener(handler.owner).onOpenLinkInTab(imageUrl, false);
            }
        }
        dismiss();
    }

    public void onClickDownloadImage() {
        DownloadManagerHelper helper = new DownloadManagerHelper();
        helper.downloadImage(imageUrl, context);
        dismiss();
    }

    public void onClickShareImage() {
        // Glide's memory and disk caches are skipped; the bitmap goes to a LinkAndImageShareTarget
        // built from this dialog, and this method does not dismiss.
        Glide.with(context).asBitmap().load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new LinkAndImageShareTarget(this));
    }

    public void onClickOutSide() {
        dismiss();
    }

    public interface LinkAndImageActionListener {
    }

    /**
     * Returns the Context passed to the constructor, which can differ from the themed context that
     * getContext() returns.
     */
    public static Context getHostContext(DialogLongPressLinkAndImage dialog) {
        return dialog.context;
    }
}
