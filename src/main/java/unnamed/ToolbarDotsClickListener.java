/*
 * Click listener that forwards a click to the top toolbar's onIv3DotsClicked handler; of the
 * constructor arguments, only the toolbar is kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class ToolbarDotsClickListener extends ViewClickListener {
    public final TopToolbar target;

    public ToolbarDotsClickListener(TopToolbar_ViewBinding binding, TopToolbar target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onIv3DotsClicked();
    }
}
