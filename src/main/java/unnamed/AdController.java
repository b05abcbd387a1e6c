/*
 * Keeps track of one ad: whether it is open over the app and whether its last load failed.
 * AdEventListener reports the ad's events here and passes some on to callbacks, which may be
 * null.
 */
package unnamed;

public class AdController {
    public AdCallbacks callbacks;
    public boolean adOpen;
    public boolean loadFailed;

    public void handleAdOpened() {
        adOpen = true;
    }

    public void handleAdClosed() {
        adOpen = false;
    }

    public void handleAdFailedToLoad() {
        loadFailed = true;
    }
}
