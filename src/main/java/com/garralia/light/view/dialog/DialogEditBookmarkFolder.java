/*
 * Renames a bookmark folder held in Realm. The constructor binds the views, opens a Realm instance
 * from the shared config and fills the edit box with the folder's current title. On update, the
 * new title is trimmed and rejected if it is empty or already used by any folder. Otherwise one
 * transaction moves the folder's bookmarks to the new name, retitles the folder and notifies the
 * listener.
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
import com.garralia.light.item.RealmBookmarkFolder;
import com.garralia.light.item.RealmBookmarkItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Objects;

import unnamed.AppUtils;

public class DialogEditBookmarkFolder extends Dialog {

    public AppCompatEditText mEdtFolderName;

    public Context      context;
    public Realm        realm;
    public RealmBookmarkFolder        folder;
    public OnFolderUpdatedListener listener;

    /**
     * Holds the result of the duplicate-title lookup; it is a field because the transaction lambda
     * cannot assign a local variable.
     */
    public RealmBookmarkFolder existingFolder;

    public DialogEditBookmarkFolder(@NonNull Context context, int themeResId, RealmBookmarkFolder folder) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_edit_bookmark_folder);
        // The binding fills mEdtFolderName, so it must run before that field is used below.
        ButterKnife.bind(this);

        this.context = context;
        realm = Realm.getInstance(AppUtils.getRealmConfiguration());

        this.folder = folder;
        mEdtFolderName.setText(this.folder.getTitle());
    }

    /**
     * Closes this dialog's Realm instance however the dialog closes.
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
        // Trimming makes a title of only spaces count as empty; requireNonNull throws
        // NullPointerException if the box returns no text.
        String title = Objects.requireNonNull(mEdtFolderName.getText()).toString().trim();
        if (!TextUtils.isEmpty(title)) {
            realm.executeTransaction(realm -> {
                // Submitting the unchanged title also matches this folder itself, so it ends in
                // the duplicate-name toast.
                existingFolder = realm.where(RealmBookmarkFolder.class).equalTo("mTitle", title).findFirst();
            });
            if(existingFolder == null) {

                realm.executeTransaction(realm -> {
                    // Move the folder's bookmarks over to the new folder name
                    RealmResults<RealmBookmarkItem> childList = realm.where(RealmBookmarkItem.class).equalTo("mParent", folder.getTitle()).findAll();

                    for(RealmBookmarkItem item: childList) {
                        item.setParentName(title);
                    }

                    // Must come after the child query above, which matches on the old title; e.g.
                    // renaming "Work" to "Jobs" moves every item whose mParent is "Work", then the
                    // folder becomes "Jobs".
                    folder.setTitle(title);
                    // The listener runs inside the transaction, before the changes are committed.
                    if(listener != null) listener.onFolderUpdated();
                    
                });
                dismiss();
            } else {
                Toast.makeText(context, "Folder's name already exist", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Folder's name can't be empty", Toast.LENGTH_SHORT).show();
        }
    }


    public void setListener(OnFolderUpdatedListener listener) {
        this.listener = listener;
    }

    public interface OnFolderUpdatedListener {
        void onFolderUpdated();
    }
}
