/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. A configuration names one Realm: default.realm in the directory Realm.init
 * was given. Instances opened with configurations of the same path share one in-memory store.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String name;

    final String path;

    RealmConfiguration(File directory, String name) {
        this.name = name;
        this.path = new File(directory, name).getPath();
    }

    public static class Builder {

        final File directory;

        /**
         * Takes the directory from Realm.init, as the configuration is built after it.
         */
        public Builder() {
            directory = Realm.filesDir;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, "default.realm");
        }
    }
}
