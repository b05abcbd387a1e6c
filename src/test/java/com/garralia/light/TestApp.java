/*
 * The application every test starts (robolectric.properties; the start command runs MainApp
 * itself): MainApp, with the top-sites page and suggestion service settings pointed at a closed
 * loopback port so that no test reaches the public ones. Tests point them at their own server.
 */
package com.garralia.light;

import com.orhanobut.hawk.Hawk;

public class TestApp extends MainApp {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.put("key_top_sites_url", "http://127.0.0.1:0/");
        Hawk.put("key_suggestion_url", "http://127.0.0.1:0/");
    }
}
