/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. BaseRealm is what every Realm instance shares: its configuration, the
 * in-memory store kept for that configuration's path, and whether this instance was closed. It
 * is Closeable so a Realm can be opened in try-with-resources.
 */
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {

    final RealmConfiguration configuration;

    final RealmStore store;

    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.path);
    }

    /**
     * The configuration's path: the directory given to Realm.init joined with the Realm's name.
     */
    public String getPath() {
        return configuration.path;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Closes this instance only; the stored objects stay for the next instance on the same path.
     */
    @Override
    public void close() {
        closed = true;
    }
}
