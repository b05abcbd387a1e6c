/*
 * Shows the actions for a long-pressed link: open in a normal or private tab, copy the URL or the
 * link text, share the URL, or close by tapping outside. Tab requests go through
 * SessionContentDelegate, looked up by the owner of the LinkActionHandler set as listener. Copy
 * actions put plain text on the system clipboard.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.garralia.light.R;

import unnamed.AppUtils;
import unnamed.LinkActionHandler;
import unnamed.SessionContentDelegate;

public class DialogLongPressLink extends Dialog {
    public LinkActionListener listener;
    public String linkUrl;
    public String linkText;
    public Context context;

    public AppCompatTextView mTvTitle;
    public AppCompatTextView mTvCopyLinkText;

    public DialogLongPressLink(@NonNull Context context, int themeResId, int width, String linkUrl, String linkText) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_long_press_link);
        ButterKnife.bind(this);

        this.context = context;
        this.linkText = linkText;
        this.linkUrl = linkUrl;
        mTvTitle.setText(linkUrl);

        // With no link text there is nothing to copy, so the copy-text row is hidden and
        // onClickCopyLinkText cannot be reached from it.
        if(linkText == null){
            mTvCopyLinkText.setVisibility(View.GONE);
        }
    }

    public void setListener(LinkActionListener listener) {
        this.listener = listener;
    }

    public void onClickOpenNewTab() {
        if (listener != null) {
            // The listener is expected to be a LinkActionHandler
            LinkActionHandler handler = (LinkActionHandler) listener;
            // Any other LinkActionListener implementation makes the cast above throw
            // ClassCastException; with no listener set, the dialog stays open.
            if (SessionContentDelegate.getListener(handler.owner) != null) {
                SessionContentDelegate.getListener(handler.owner).onOpenLinkInTab(linkUrl, false);
            }
            dismiss();
        }
    }

    public void onClickOpenPrivateTab() {
        if (listener != null) {
            LinkActionHandler handler = (LinkActionHandler) listener;
            if (SessionContentDelegate.getListener(handler.owner) != null) {
                // The second argument true asks for a private tab, where onClickOpenNewTab passes
                // false.
                SessionContentDelegate.getListener(handler.owner).onOpenLinkInTab(linkUrl, true);
            }
            dismiss();
        }
    }

    public void onClickCopyLinkAddress() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard label differs per action: link_copy here, title_copy for the link text.
        ClipData clip = ClipData.newPlainText("link_copy", linkUrl);
        clipboard.setPrimaryClip(clip);
        dismiss();
    }

    public void onClickCopyLinkText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title_copy", linkText);
        clipboard.setPrimaryClip(clip);
        dismiss();
    }

    public void onClickShareLink() {
        // Shares with getContext(), the dialog's own context, not the stored context field.
        AppUtils.shareText(this.getContext(), linkUrl);
        dismiss();
    }

    public void onClickOutSide() {
        dismiss();
    }

    /**
     * Has no methods; it only marks the object whose concrete type the tab actions cast to.
     */
    public interface LinkActionListener {
    }

}
