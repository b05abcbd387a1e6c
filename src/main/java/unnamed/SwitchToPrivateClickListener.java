/*
 * Routes a click on the private mode icon of the tab switcher's toolbar to that toolbar, which
 * switches to private tabs. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbarMultiTab;
import com.garralia.light.view.toolbar.TopToolbarMultiTab_ViewBinding;

public class SwitchToPrivateClickListener extends ViewClickListener {
    public final TopToolbarMultiTab toolbar;

    public SwitchToPrivateClickListener(TopToolbarMultiTab_ViewBinding binding, TopToolbarMultiTab toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onIvSwitchToPrivate();
    }
}
