/*
 * Deletes every bookmark and bookmark folder from the Realm database and empties the fragment's
 * in-memory list. clearAll builds a full-screen confirmation dialog whose yes-callback runs a
 * single Realm transaction. A flag stored in Hawk decides whether that dialog is shown or its yes
 * handler is invoked at once.
 */
package unnamed;

import android.view.WindowManager;

import com.garralia.light.R;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.view.dialog.DialogClearBookmark;
import com.garralia.light.view.fragment.BookmarkFragment;
import com.garralia.light.view.popup.BookmarkPopup;
import com.orhanobut.hawk.Hawk;

import io.realm.RealmResults;

import java.util.Objects;

public class ClearBookmarkAction implements BookmarkPopup.BookmarkPopupListener {
    public final BookmarkFragment fragment;
    public final RealmBookmarkItem item;
    public final int position;

    public ClearBookmarkAction(BookmarkFragment fragment, RealmBookmarkItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    public void clearAll() {
        DialogClearBookmark dialog = new DialogClearBookmark(Objects.requireNonNull(fragment.getContext()), R.style.DialogTheme);
        // Both requireNonNull calls throw if the fragment has no context or the dialog has no
        // window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The folder and item deletions share one transaction, so an exception inside it cancels
        // both.
        dialog.setListener(() -> fragment.realm.executeTransaction(realm -> {
            RealmResults<RealmBookmarkItem> results = realm.where(RealmBookmarkItem.class).findAll();
            fragment.bookmarkFolders.deleteAllFromRealm();
            results.deleteAllFromRealm();
            // Clearing the list and notifying the adapter keeps the view from showing objects that
            // were just deleted.
            fragment.bookmarks.clear();
            fragment.getAdapter().notifyDataSetChanged();
        }));
        // Skip the confirmation dialog once the user has opted out of it.
        if (!Hawk.get("clear_all_bookmark_checked", false)) {
            dialog.show();
        } else {
            dialog.onClickYes();
        }
    }
}
