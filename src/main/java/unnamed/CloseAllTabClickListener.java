/*
 * Click handler that forwards every click to the layout's close-all-tabs action. The view binding
 * argument is accepted but not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.main.MultiTabLayout;
import com.garralia.light.view.main.MultiTabLayout_ViewBinding;

public class CloseAllTabClickListener extends ViewClickListener {
    public final MultiTabLayout layout;

    public CloseAllTabClickListener(MultiTabLayout_ViewBinding viewBinding, MultiTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.onIcCloseAllTabClicked();
    }
}
