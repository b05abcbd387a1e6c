/*
 * Stand-in for GeckoView's GeckoAppShell (GeckoView is a renderer that isn't served). The stand-in
 * reads documents and reports to the delegates but draws nothing; this class only holds the
 * application context, which GeckoRuntime.create sets.
 */
package org.mozilla.gecko;

import android.content.Context;

public class GeckoAppShell {
    public static Context sApplicationContext;
}
