/*
 * Click handler that forwards every click to the toolbar's cancel action. The view binding
 * argument is accepted but not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbar_ViewBinding;

public class ToolbarCancelClickListener extends ViewClickListener {
    public final TopToolbar toolbar;

    public ToolbarCancelClickListener(TopToolbar_ViewBinding viewBinding, TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        toolbar.onTvCancelClicked();
    }
}
