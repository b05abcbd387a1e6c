/*
 * Routes a click on the back icon of the top toolbar to the toolbar, which reports it to its
 * callback. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class ToolbarBackClickListener extends ViewClickListener {
    public final TopToolbar toolbar;

    public ToolbarBackClickListener(TopToolbar_ViewBinding binding, TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onClickBack();
    }
}
