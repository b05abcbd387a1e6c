/*
 * Realm write that deletes one stored bookmark item. The item must be one the Realm returned (a
 * managed row), as the bookmark list's entries are.
 */
package unnamed;

import com.garralia.light.item.RealmBookmarkItem;

import io.realm.Realm;

public class DeleteBookmarkTransaction implements Realm.Transaction {
    public final RealmBookmarkItem item;

    public DeleteBookmarkTransaction(RealmBookmarkItem item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        item.deleteFromRealm();
    }
}
