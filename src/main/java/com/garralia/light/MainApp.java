/*
 * Sets up process-wide services when the application starts: a component is installed and
 * initialization started, then Hawk key-value storage and Realm are initialized so later screens
 * can read them.
 */
package com.garralia.light;

import androidx.multidex.MultiDexApplication;

import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

import unnamed.AppComponent;
import unnamed.AppInitializer;
import unnamed.ComponentInstaller;

public class MainApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        ComponentInstaller.install(AppInitializer.forContext(this), new AppComponent(this));

        AppInitializer.start(this);

        Hawk.init(this).build();

        Realm.init(this);

    }
}
