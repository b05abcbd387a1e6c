/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. Base of the stored model classes. An object made with new is unmanaged;
 * the objects queries return are the store's own rows (one Java object per row), so changing one
 * inside a transaction changes what is stored. deleteFromRealm removes such a row, after which
 * isValid is false. An unmanaged object is always valid.
 */
package io.realm;

public abstract class RealmObject {

    /**
     * The store holding this object as a row, or null while it is unmanaged.
     */
    RealmStore store;

    boolean removed;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }

    public final boolean isValid() {
        return !removed;
    }
}
