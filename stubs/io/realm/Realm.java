/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. init remembers the app's files directory, where configurations place
 * their path. getInstance opens a new instance on the store of the configuration's path, so every
 * instance of one configuration sees the same objects. where starts a query on a model class,
 * executeTransaction runs one write (undone if it throws), and insertOrUpdate stores a copy of an
 * object, replacing the stored one with the same @PrimaryKey value.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class Realm extends BaseRealm {

    /**
     * Set by init; null until then, which leaves configuration paths relative.
     */
    static File filesDir;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        store.write(() -> transaction.execute(this));
    }

    public void insertOrUpdate(RealmObject object) {
        store.insertOrUpdate(object);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
