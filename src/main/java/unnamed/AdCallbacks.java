/*
 * What an AdController's owner hears of its ad: opened, loaded, and left the app.
 */
package unnamed;

public interface AdCallbacks {
    void onAdOpened();

    void onAdLoaded();

    void onAdLeftApplication();
}
