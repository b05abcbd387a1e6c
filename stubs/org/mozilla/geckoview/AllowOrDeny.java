/*
 * Stand-in for GeckoView's AllowOrDeny (GeckoView is a renderer that isn't served). The stand-in
 * reads documents and reports to the delegates but draws nothing; a delegate answers a load
 * request with one of these values, and DENY stops the load.
 */
package org.mozilla.geckoview;

public enum AllowOrDeny {
    ALLOW,
    DENY
}
