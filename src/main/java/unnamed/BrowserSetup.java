/*
 * First step of the browser's start: the engine's runtime, the tab lists and the first tab.
 */
package unnamed;

import com.garralia.light.activity.MainActivity;

public class BrowserSetup {

    public static void prepare(MainActivity activity) {
        activity.prepareBrowser();
    }
}
