/*
 * Collects a bookmark title and URL in two edit fields and hands them to an OnAddBookmarkListener
 * once both are non-empty and AppUtils.isValidUrl accepts the URL. On success the dialog
 * dismisses; otherwise a toast explains and the dialog stays open. One constructor starts blank
 * and the other pre-fills both fields. A key listener is attached to the title field, and
 * contextOf gives static access to the stored context.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.garralia.light.R;

import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BookmarkTitleKeyListener;

public class DialogAddNewBookmark extends Dialog {

    public Context context;
    public OnAddBookmarkListener listener;
    public AppCompatEditText mEdtTitle;
    public AppCompatEditText mEdtUrl;

    /**
     * Built during field initialisation, after super returns but before the rest of the
     * constructor, with a reference to this dialog. It is attached to mEdtTitle only after
     * ButterKnife.bind has set that field.
     */
    public View.OnKeyListener keyListener = new BookmarkTitleKeyListener(this);

    public DialogAddNewBookmark(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_add_bookmark);
        ButterKnife.bind(this);
        this.context = context;
        mEdtTitle.setOnKeyListener(keyListener);
    }

    public DialogAddNewBookmark(Context context, int themeResId, String title, String url) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_add_bookmark);
        ButterKnife.bind(this);
        this.context = context;
        mEdtTitle.setOnKeyListener(keyListener);
        mEdtTitle.setText(title);
        mEdtUrl.setText(url);
    }

    public static Context contextOf(DialogAddNewBookmark dialog) {
        return dialog.context;
    }

    public void onClickBookmarkThisSite() {
        // requireNonNull throws if getText returns null. An empty field gives an empty string,
        // which the check below catches.
        String title = Objects.requireNonNull(mEdtTitle.getText()).toString();
        String url = Objects.requireNonNull(mEdtUrl.getText()).toString();
        if (title.isEmpty() || url.isEmpty() || listener == null) {
            Toast.makeText(context, "Title or Url can't be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppUtils.isValidUrl(url)) {
            listener.onBookmarkAdded(title, url);
            dismiss();
        } else {
            Toast.makeText(context, "Url is not valid", Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(OnAddBookmarkListener listener) {
        this.listener = listener;
    }

    public interface OnAddBookmarkListener {
        void onBookmarkAdded(String title, String url);
    }
}
