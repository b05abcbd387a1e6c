/*
 * Stand-in for GeckoView's StorageController (GeckoView is a renderer that isn't served). The
 * stand-in reads documents and reports to the delegates but draws nothing. The only data it keeps
 * is the cookie jar that http and https reads send and fill; clearData empties it when the flags
 * ask for cookies or for everything.
 */
package org.mozilla.geckoview;

import java.net.CookieManager;

public class StorageController {

    public static class ClearFlags {
        public static final long COOKIES = 1L;
        public static final long ALL = 512L;
    }

    /** Shared by all sessions, so any controller clears the same jar. */
    static final CookieManager sCookies = new CookieManager();

    public GeckoResult<Void> clearData(long flags) {
        if ((flags & (ClearFlags.COOKIES | ClearFlags.ALL)) != 0) {
            sCookies.getCookieStore().removeAll();
        }
        return GeckoResult.fromValue(null);
    }
}
