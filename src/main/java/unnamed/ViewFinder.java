/*
 * Looks up the views that the *_ViewBinding classes bind. Each lookup names, in its description,
 * the field or method it serves, so that a missing or mistyped view fails with a message that says
 * which binding asked for it.
 */
package unnamed;

import android.view.View;

public class ViewFinder {

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = source.getResources().getResourceEntryName(id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found.");
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : castView(view, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = view.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type.", e);
        }
    }
}
