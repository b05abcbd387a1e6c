/*
 * Routes a click on the tap-to-search row to the top toolbar, which brings back the search field
 * and focuses it. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class TapToSearchClickListener extends ViewClickListener {
    public final TopToolbar toolbar;

    public TapToSearchClickListener(TopToolbar_ViewBinding binding, TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onClickTapToSearch();
    }
}
