/*
 * Edits a bookmark's title and URL stored in Realm. The constructor binds the views, opens its own
 * Realm instance and fills both boxes from the item. dismiss is overridden so that instance is
 * closed whenever the dialog closes. On update both boxes must be non-empty and the URL must pass
 * the check; then the trimmed values are written to the item in a transaction, the listener gets
 * the item's position and the dialog closes.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmBookmarkItem;

import io.realm.Realm;

import java.util.Objects;

import unnamed.AppUtils;

public class DialogEditBookmarkItem extends Dialog {

    public AppCompatEditText mEdtTitle;
    public AppCompatEditText mEdtUrl;

    public Context  context;
    public Realm                    realm;
    public RealmBookmarkItem        item;
    public OnItemUpdatedListener    listener;
    /**
     * List index handed back through OnItemUpdatedListener so the caller can tell which entry
     * changed.
     */
    public int position;

    public DialogEditBookmarkItem(@NonNull Context context, int themeResId, RealmBookmarkItem item, int position) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_edit_bookmark);
        ButterKnife.bind(this);

        realm = Realm.getInstance(AppUtils.getRealmConfiguration());
        this.context = context;
        this.item = item;
        this.position = position;

        mEdtTitle.setText(item.getTitle());
        mEdtUrl.setText(item.getUrl());
    }

    /**
     * Cancel and a successful update both close through here; the isClosed check lets dismiss run
     * more than once without closing the Realm twice.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(!realm.isClosed()) realm.close();
    }

    public void onClickCancel() {
        dismiss();
    }

    public void onClickUpdate() {
        if(!TextUtils.isEmpty(mEdtTitle.getText()) && !TextUtils.isEmpty(mEdtUrl.getText())) {
            if (AppUtils.isValidUrl(mEdtUrl.getText().toString())) {
                realm.executeTransaction(realm -> {
                    // Values are trimmed before storing, so surrounding spaces never reach the item.
                    item.setTitle(Objects.requireNonNull(mEdtTitle.getText()).toString().trim());
                    item.setUrl(Objects.requireNonNull(mEdtUrl.getText()).toString().trim());
                });
                if (listener != null) listener.onItemUpdated(position);
                dismiss();
            } else {
                Toast.makeText(context, "Url is not valid", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Title or Url can't be empty", Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(OnItemUpdatedListener listener) {
        this.listener = listener;
    }

    public interface OnItemUpdatedListener {
        void onItemUpdated(int position);
    }
}
