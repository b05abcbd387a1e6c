/*
 * Stand-in for GeckoView's GeckoRuntime (GeckoView is a renderer that isn't served). The stand-in
 * reads documents and reports to the delegates but draws nothing. Creating the runtime records the
 * application context in GeckoAppShell; the runtime hands out the storage controller, whose data
 * (the cookie jar that session reads use) is shared by every session.
 */
package org.mozilla.geckoview;

import android.content.Context;

import org.mozilla.gecko.GeckoAppShell;

public class GeckoRuntime {

    public final StorageController mStorageController = new StorageController();

    public static GeckoRuntime create(Context context) {
        GeckoAppShell.sApplicationContext = context.getApplicationContext();
        return new GeckoRuntime();
    }

    public StorageController getStorageController() {
        return mStorageController;
    }
}
