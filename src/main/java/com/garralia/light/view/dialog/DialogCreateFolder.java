/*
 * Takes a new folder name and reports it to OnCreateFolderListener only if no RealmBookmarkFolder
 * already has exactly that mTitle. The name is looked up inside a Realm transaction and the result
 * is kept in existingFolder. The dialog then either dismisses after the callback, or shows a toast
 * and stays open.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmBookmarkFolder;

import io.realm.Realm;

import java.util.Objects;

import unnamed.AppUtils;

public class DialogCreateFolder extends Dialog {

    public Context context;
    public OnCreateFolderListener listener;
    /**
     * Holds the result of the latest lookup in onClickYes, where null means no match. It is
     * reassigned on every click that passes the early check.
     */
    public RealmBookmarkFolder existingFolder;

    public AppCompatEditText mEdtFolderName;

    public DialogCreateFolder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_create_folder);
        ButterKnife.bind(this);
        this.context = context;
    }

    public void onClickCancel() {
        dismiss();
    }

    public void onClickYes() {
        String folderName = Objects.requireNonNull(mEdtFolderName.getText()).toString();
        // An empty name or a missing listener ends the click silently, with no toast and no
        // lookup.
        if (listener == null || folderName.isEmpty()) return;

        try (Realm instance = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            instance.executeTransaction(realm -> existingFolder = realm.where(RealmBookmarkFolder.class).equalTo("mTitle", folderName).findFirst());
        }

        if (existingFolder == null) {
            listener.onFolderCreated(folderName);
            dismiss();
        } else {
            Toast.makeText(context, "Folder's name already exist", Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(OnCreateFolderListener listener) {
        this.listener = listener;
    }

    public interface OnCreateFolderListener {
        void onFolderCreated(String folderName);
    }
}
