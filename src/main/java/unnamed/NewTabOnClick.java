/*
 * Click handler that sends every click to the multi-tab toolbar's add-new-tab action.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbarMultiTab;
import com.garralia.light.view.toolbar.TopToolbarMultiTab_ViewBinding;

public class NewTabOnClick extends ViewClickListener {
    public final TopToolbarMultiTab toolbar;

    public NewTabOnClick(TopToolbarMultiTab_ViewBinding topToolbarMultiTab_ViewBinding, TopToolbarMultiTab topToolbarMultiTab) {
        this.toolbar = topToolbarMultiTab;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored, so each bound click opens a tab in the same way.
        this.toolbar.onIvAddNewTabClicked();
    }
}
