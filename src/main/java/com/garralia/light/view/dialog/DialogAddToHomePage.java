/*
 * Asks for a title and URL to put on the home page, and Glide loads a fixed default icon into the
 * image view. onClickAdd passes the pair to OnAddToHomeListener only when both are non-empty and
 * AppUtils.isValidUrl accepts the URL, then dismisses. Otherwise a toast shows and the dialog
 * stays open. Cancel dismisses.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

import unnamed.AppUtils;

public class DialogAddToHomePage extends Dialog {

    public Context context;
    public OnAddToHomeListener listener;

    public RoundedImageView mIvIcon;
    public AppCompatEditText mEdtTitle;
    public AppCompatEditText mEdtUrl;

    public DialogAddToHomePage(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_add_to_home_page);
        ButterKnife.bind(this);
        this.context = context;
        updateIcon();
    }

    public DialogAddToHomePage(@NonNull Context context, int themeResId, String title, String url) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_add_to_home_page);
        ButterKnife.bind(this);
        // The fields are filled before context is assigned. Only updateIcon reads context, and it
        // runs after the assignment.
        mEdtTitle.setText(title);
        mEdtUrl.setText(url);
        this.context = context;
        updateIcon();
    }

    /**
     * Always loads icon_home_default. It needs both context and mIvIcon to be set, so it must run
     * after ButterKnife.bind and after the context assignment.
     */
    public final void updateIcon() {
        Glide.with(context).load(R.drawable.icon_home_default).into(mIvIcon);
    }

    public void onClickAdd() {
        // With no listener set, the click does nothing at all: no validation, no toast and no
        // dismiss.
        if (listener != null) {
            String title = Objects.requireNonNull(mEdtTitle.getText()).toString();
            String url = Objects.requireNonNull(mEdtUrl.getText()).toString();
            if (title.isEmpty() || url.isEmpty()) {
                Toast.makeText(context, "empty title or url", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppUtils.isValidUrl(url)) {
                listener.onPageAdded(title, url);
                dismiss();
            } else {
                Toast.makeText(context, "Url is not valid", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onClickCancel() {
        dismiss();
    }

    public void setListener(OnAddToHomeListener listener) {
        this.listener = listener;
    }

    public interface OnAddToHomeListener {
        void onPageAdded(String title, String url);
    }
}
