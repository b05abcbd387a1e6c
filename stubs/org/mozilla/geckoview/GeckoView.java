/*
 * Stand-in for GeckoView's view (GeckoView is a renderer that isn't served). The stand-in reads
 * documents and reports to the delegates but draws nothing: this view is an empty FrameLayout that
 * only remembers the session it shows.
 */
package org.mozilla.geckoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeckoView extends FrameLayout {

    public GeckoSession mSession;

    public GeckoView(Context context) {
        super(context);
    }

    public GeckoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSession(GeckoSession session) {
        mSession = session;
    }

    public GeckoSession getSession() {
        return mSession;
    }
}
