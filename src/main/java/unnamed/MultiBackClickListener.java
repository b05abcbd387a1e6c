/*
 * Routes a click on the back icon of the tab switcher's toolbar to that toolbar, which reports it
 * to its callback. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbarMultiTab;
import com.garralia.light.view.toolbar.TopToolbarMultiTab_ViewBinding;

public class MultiBackClickListener extends ViewClickListener {
    public final TopToolbarMultiTab toolbar;

    public MultiBackClickListener(TopToolbarMultiTab_ViewBinding binding, TopToolbarMultiTab toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onIvBackClicked();
    }
}
