/*
 * Second step of the browser's start: the views get their callbacks and adapters, and the first
 * tab is shown.
 */
package unnamed;

import com.garralia.light.activity.MainActivity;

public class BrowserViews {

    public static void setUp(MainActivity activity) {
        activity.setUpViews();
    }
}
