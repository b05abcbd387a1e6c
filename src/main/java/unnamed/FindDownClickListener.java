/*
 * Routes a click on the down arrow of the find-in-page bar to the top toolbar, which moves to the
 * next match. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class FindDownClickListener extends ViewClickListener {
    public final TopToolbar toolbar;

    public FindDownClickListener(TopToolbar_ViewBinding binding, TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onClickFindDown();
    }
}
