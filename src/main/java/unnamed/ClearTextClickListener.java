/*
 * Forwards a click to onIvClearTextClicked on the top toolbar through ViewClickListener's doClick
 * hook.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class ClearTextClickListener extends ViewClickListener {

    /**
     * The toolbar that receives every click, set once at construction.
     */
    public final TopToolbar toolbar;

    public ClearTextClickListener(TopToolbar_ViewBinding binding, TopToolbar toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onIvClearTextClicked();
    }
}
