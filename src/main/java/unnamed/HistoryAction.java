/*
 * The actions of one history row's menu: HistoryFragment hands it to HistoryPopup, which casts its
 * listener back to this class. It keeps the fragment, the row's item and the item's position in the
 * fragment's newest-first list now (visits recorded since the row was bound move it down).
 * deleteItem removes that row; deleteWithPrevious removes the row at
 * the given position and the one below it, which the popup uses for the day's date header and its
 * last visit. clearAll asks through DialogClearHistory, or skips the question once "don't ask
 * again" was ticked, and then deletes every stored history row.
 */
package unnamed;

import android.view.WindowManager;

import com.garralia.light.R;
import com.garralia.light.adapter.RealmHistoryItemAdapter;
import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.view.dialog.DialogClearHistory;
import com.garralia.light.view.fragment.HistoryFragment;
import com.garralia.light.view.popup.HistoryPopup;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

import java.util.Objects;

public class HistoryAction implements HistoryPopup.HistoryPopupListener {
    public final HistoryFragment fragment;
    public final RealmHistoryItem item;
    public final int position;

    public HistoryAction(HistoryFragment fragment, RealmHistoryItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = fragment.getAdapter().items.indexOf(item);
    }

    /**
     * Runs inside a transaction on realm, the fragment's Realm that backs the adapter's results,
     * so the row is deleted through those results by its position.
     */
    public void deleteItem(int position, Realm realm) {
        RealmHistoryItemAdapter adapter = fragment.getAdapter();
        adapter.items.deleteFromRealm(position);
        // Rows recorded while the page was open show too, so every row is bound again.
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes the row at position and the one that follows it, in the same way as deleteItem.
     */
    public void deleteWithPrevious(int position, Realm realm) {
        RealmHistoryItemAdapter adapter = fragment.getAdapter();
        for (int i = 0; i < 2; i++) {
            adapter.items.deleteFromRealm(position);
        }
        adapter.notifyDataSetChanged();
    }

    public void clearAll() {
        DialogClearHistory dialog = new DialogClearHistory(Objects.requireNonNull(fragment.getContext()), R.style.DialogTheme);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setListener(() -> fragment.realm.executeTransaction(realm -> {
            realm.where(RealmHistoryItem.class).findAll().deleteAllFromRealm();
            fragment.getAdapter().notifyDataSetChanged();
        }));
        // Skip the confirmation dialog once the user has opted out of it.
        if (!Hawk.get("clear_all_history_checked", false)) {
            dialog.show();
        } else {
            dialog.onClickYes();
        }
    }
}
