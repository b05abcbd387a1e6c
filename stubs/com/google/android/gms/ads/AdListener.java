/*
 * Stand-in for the ad SDK's AdListener (package com.google.android.gms.ads; an ad service, not
 * rebuilt). It holds only the event methods that AdEventListener overrides, each doing nothing, so
 * a subclass handles just the events it cares about.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
