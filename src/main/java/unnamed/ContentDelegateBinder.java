/*
 * Static UI-thread entry point that takes a GeckoSession content delegate together with the
 * session it belongs to.
 */
package unnamed;

import androidx.annotation.UiThread;

import org.mozilla.geckoview.GeckoSession;

public final class ContentDelegateBinder {

    @UiThread
    public static void bindDelegate(final GeckoSession.ContentDelegate contentDelegate, final GeckoSession geckoSession) {
    }
}
