/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. The accessor pairs of SessionStateItem's stored fields, which the item
 * implements by reading and writing its own fields.
 */
package io.realm;

public interface com_garralia_light_item_SessionStateItemRealmProxyInterface {

    long realmGet$mId();

    long realmGet$mParentId();

    String realmGet$mState();

    void realmSet$mId(long value);

    void realmSet$mParentId(long value);

    void realmSet$mState(String value);
}
