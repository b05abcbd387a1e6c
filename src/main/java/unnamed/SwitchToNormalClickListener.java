/*
 * Routes a click on the normal tab count of the tab switcher's toolbar to that toolbar, which
 * switches to normal tabs. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbarMultiTab;
import com.garralia.light.view.toolbar.TopToolbarMultiTab_ViewBinding;

public class SwitchToNormalClickListener extends ViewClickListener {
    public final TopToolbarMultiTab toolbar;

    public SwitchToNormalClickListener(TopToolbarMultiTab_ViewBinding binding, TopToolbarMultiTab toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onTvSwitchToNormal();
    }
}
