/*
 * Drives MainActivity from message codes: 111 calls its toolbar callback's onUrlApplied, and 333
 * shows or hides its cover image.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garralia.light.activity.MainActivity;

public class ActivityMessageHandler implements Handler.Callback {

    public final MainActivity activity;

    public ActivityMessageHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 111) {
            MainActivity.getToolbarCallback(activity).onUrlApplied();
        }

        if (msg.what == 333) {
            // True when the tab adapter for the current mode, private or normal, holds zero tabs.
            boolean visibility = MainActivity.getPrivateMode(activity)
                    ? MainActivity.getPrivateTabAdapter(activity).tabCount == 0
                    : MainActivity.getNormalTabAdapter(activity).tabCount == 0;
            MainActivity.setCoverImageVisible(activity, visibility);
        }

        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }
}
