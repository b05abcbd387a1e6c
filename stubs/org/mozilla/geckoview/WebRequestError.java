/*
 * Stand-in for GeckoView's WebRequestError (GeckoView is a renderer that isn't served). The
 * stand-in reads documents and reports to the delegates but draws nothing. It wraps the failure of
 * a document read, and is handed to NavigationDelegate.onLoadError.
 */
package org.mozilla.geckoview;

public class WebRequestError extends Exception {

    public WebRequestError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
