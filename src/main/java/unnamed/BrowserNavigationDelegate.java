/*
 * Connects a GeckoView session to a host screen. It forwards back and forward availability to an
 * optional listener, filters page loads by URL scheme, replaces every failed load with a fixed
 * error page, and asks the listener for sessions for new windows. The listener is a public field
 * that may be null, so each callback checks it before use.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebRequestError;

public class BrowserNavigationDelegate implements GeckoSession.NavigationDelegate {
    private static final String TAG = BrowserNavigationDelegate.class.getSimpleName();
    public NavigationListener listener;

    // Mozilla Geckoview
    @Override
    public GeckoResult<String> onLoadError(@NonNull GeckoSession session, String uri, @NonNull WebRequestError error) {
        // Every load error, whatever its URI or error kind, resolves to the same inline data URI,
        // so the engine shows that page instead of its own.
        return GeckoResult.fromValue("data:text/html," + "Error!");
    }

    @Override
    public void onLocationChange(@NonNull GeckoSession session, String url) {

    }

    @Override
    public void onCanGoBack(@NonNull GeckoSession session, boolean canGoBack) {
        if (listener != null) {
            listener.updateCanGoBack(session, canGoBack);
        }
    }

    @Override
    public void onCanGoForward(@NonNull GeckoSession session, boolean canGoForward) {
        if (listener != null) {
            listener.updateCanGoForward(session, canGoForward);
        }
    }

    // Loads with an unknown scheme are denied and handed to the listener instead.
    @Override
    public GeckoResult<AllowOrDeny> onLoadRequest(@NonNull GeckoSession session, @NonNull LoadRequest request) {
        // Requests aimed at a new window are allowed before any scheme check.
        if (request.target == GeckoSession.NavigationDelegate.TARGET_WINDOW_NEW) {
            return GeckoResult.fromValue(AllowOrDeny.ALLOW);
        }

        boolean containsWhitelistedUrlSchemes = false;
        // A string with no scheme, such as a bare relative path, gives null here. That leaves the
        // flag false, so the load is denied.
        String scheme = Uri.parse(request.uri).getScheme();

        if (scheme != null) {
            // Matching is by prefix, so a scheme of "https" already passes the "http" test.
            boolean isInternalUrl = scheme.startsWith("http") || scheme.startsWith("https") || scheme.startsWith("file") || scheme.startsWith("data") || scheme.startsWith("javascript") || scheme.startsWith("about");
            containsWhitelistedUrlSchemes = isInternalUrl || scheme.startsWith("error");
        }

        if (!containsWhitelistedUrlSchemes) {
            if (listener != null) {
                // With no listener set, the load is still denied, but nothing hears about it.
                listener.blockUrl(session, request.uri);
            }
            return GeckoResult.fromValue(AllowOrDeny.DENY);
        }

        return GeckoResult.fromValue(AllowOrDeny.ALLOW);
    }

    @Override
    public GeckoResult<GeckoSession> onNewSession(@NonNull GeckoSession session, @NonNull String url) {
        if (listener != null) {
            return listener.createNewSession();
        }
        return null;
    }

    /**
     * Callbacks the host implements; the result of createNewSession is passed straight back to the
     * engine as the session for a new window.
     */
    public interface NavigationListener {
        void updateCanGoBack(GeckoSession session, boolean canGoBack);
        void blockUrl(GeckoSession session, String url);
        void updateCanGoForward(GeckoSession session, boolean canGoForward);
        GeckoResult<GeckoSession> createNewSession();
    }
}
