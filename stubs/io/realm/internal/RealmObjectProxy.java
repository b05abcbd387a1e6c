/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. The interface of a managed proxy object, as model constructors and
 * ConcatUtil use it. This stand-in makes no proxies, so the model classes never are one.
 */
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();
}
