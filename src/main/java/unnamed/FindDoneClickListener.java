/*
 * Routes a click on the Done button of the find-in-page bar to the top toolbar, which closes the
 * bar. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class FindDoneClickListener extends ViewClickListener {
    public final TopToolbar toolbar;

    public FindDoneClickListener(TopToolbar_ViewBinding binding, TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void doClick(View view) {
        toolbar.onClickDone();
    }
}
