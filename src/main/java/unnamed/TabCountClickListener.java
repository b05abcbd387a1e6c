/*
 * Routes a click on the tab count to the top toolbar, which reports it to its callback. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class TabCountClickListener extends ViewClickListener {
    public final TopToolbar toolbar;

    public TabCountClickListener(TopToolbar_ViewBinding binding, TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onTvTabCountClicked();
    }
}
