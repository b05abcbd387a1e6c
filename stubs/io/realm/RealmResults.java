/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. The live result of a query: size and get run the query again, so they
 * see every write made since, in the query's sort order. Iteration walks the rows as they were
 * when it began, so a loop may change or delete the rows it visits. The delete and set methods act
 * on the rows that match at the time of the call.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.run().get(location);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.run()).iterator();
    }

    public void deleteFromRealm(int location) {
        get(location).deleteFromRealm();
    }

    public boolean deleteFirstFromRealm() {
        List<E> rows = query.run();
        if (rows.isEmpty()) {
            return false;
        }
        rows.get(0).deleteFromRealm();
        return true;
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = query.run();
        for (E row : rows) {
            row.deleteFromRealm();
        }
        return !rows.isEmpty();
    }

    /**
     * Writes the value into the named integral field of every matching row.
     */
    public void setInt(String fieldName, int value) {
        Field field = RealmStore.field(query.clazz, fieldName);
        for (E row : query.run()) {
            try {
                field.setInt(row, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
