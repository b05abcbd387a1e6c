/*
 * Short-named view lookups used by the bookmark row bindings: a is a required view, b a required
 * view of the given class.
 */
package unnamed;

import android.view.View;

public class e {

    public static View a(View source, int id, String who) {
        return ViewFinder.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findRequiredViewAsType(source, id, who, cls);
    }
}
