/*
 * Adapts ad SDK events to an AdController. Open, failure and close go to the controller's own
 * handlers, and open, load and leave-application are also forwarded to the controller's optional
 * callbacks. Impression and click events are ignored.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Ads callbacks.
 * Calls events setup in the {@link AdController#callbacks}
 *
 * @see AdListener
 */
public class AdEventListener extends AdListener {

    public final AdController owner;

    public AdEventListener(AdController owner) {
        this.owner = owner;
    }

    /**
     * Called when an ad opens an overlay.
     */
    @Override
    public void onAdOpened() {
        // The controller handles the open before any external callback hears of it.
        owner.handleAdOpened();
        // callbacks is read again on each event and may be null, so every forward checks it first.
        AdCallbacks callbacks = owner.callbacks;
        if (callbacks != null)
            callbacks.onAdOpened();
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    @Override
    public void onAdImpression() {
        // not used
    }

    /**
     * Called when the ad is loaded.
     */
    @Override
    public void onAdLoaded() {
        AdCallbacks callbacks = owner.callbacks;
        if (callbacks != null)
            callbacks.onAdLoaded();
    }

    /**
     * Called when the ad is clicked.
     */
    @Override
    public void onAdClicked() {
        // not used
    }

    /**
     * Called when the ad failed to load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is dropped, and callbacks are not told of the failure.
        owner.handleAdFailedToLoad();
    }

    /**
     * Called when an ad leaves the app.
     */
    @Override
    public void onAdLeftApplication() {
        AdCallbacks callbacks = owner.callbacks;
        if (callbacks != null)
            callbacks.onAdLeftApplication();
    }

    /**
     * Called when the ad is closed.
     */
    @Override
    public void onAdClosed() {
        // Close reaches only the controller; callbacks are not notified.
        owner.handleAdClosed();
    }
}
