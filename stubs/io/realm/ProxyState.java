/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. The state a managed proxy object carries: the Realm it belongs to.
 */
package io.realm;

public class ProxyState {

    final BaseRealm realm;

    public ProxyState(BaseRealm realm) {
        this.realm = realm;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }
}
