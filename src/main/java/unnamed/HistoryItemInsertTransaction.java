/*
 * Realm write that stores one history item, or replaces the stored copy of it.
 */
package unnamed;

import com.garralia.light.item.RealmHistoryItem;

import io.realm.Realm;

public class HistoryItemInsertTransaction implements Realm.Transaction {
    public final RealmHistoryItem item;

    public HistoryItemInsertTransaction(RealmHistoryItem item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        realm.insertOrUpdate(item);
    }
}
