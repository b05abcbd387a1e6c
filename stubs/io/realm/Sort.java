/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. The direction of RealmQuery.sort.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
