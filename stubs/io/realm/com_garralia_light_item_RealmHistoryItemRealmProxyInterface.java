/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. The accessor pairs of RealmHistoryItem's stored fields, which the item
 * implements by reading and writing its own fields.
 */
package io.realm;

public interface com_garralia_light_item_RealmHistoryItemRealmProxyInterface {

    String realmGet$mDateVisited();

    String realmGet$mHost();

    String realmGet$mIconResourceName();

    int realmGet$mIndex();

    boolean realmGet$mIsFirstItemOfDay();

    boolean realmGet$mIsHeader();

    String realmGet$mTimeVisited();

    String realmGet$mTitle();

    String realmGet$mUri();

    void realmSet$mDateVisited(String value);

    void realmSet$mHost(String value);

    void realmSet$mIconResourceName(String value);

    void realmSet$mIndex(int value);

    void realmSet$mIsFirstItemOfDay(boolean value);

    void realmSet$mIsHeader(boolean value);

    void realmSet$mTimeVisited(String value);

    void realmSet$mTitle(String value);

    void realmSet$mUri(String value);
}
