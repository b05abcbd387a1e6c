/*
 * Last step of the browser's start: the address handed in through the starting intent, if any,
 * is opened.
 */
package unnamed;

import com.garralia.light.activity.MainActivity;

public class IntentExtras {

    public static void handle(MainActivity activity, String extra) {
        activity.openIntentUrl(extra);
    }
}
