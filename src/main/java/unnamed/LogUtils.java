/*
 * Writes the animation code's warnings to the Android log.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static final String TAG = LogUtils.class.getSimpleName();

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
