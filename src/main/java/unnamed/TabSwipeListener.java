/*
 * Closes a swiped tab: passes its old position, the tab and the layout's current mode to the
 * MultiTabLayout's callback. Nothing happens when no callback is set.
 */
package unnamed;

import com.garralia.light.item.TabSessionItem;
import com.garralia.light.view.main.MultiTabLayout;

public class TabSwipeListener implements SwipeListener<TabSessionItem> {
    public final MultiTabLayout layout;

    public TabSwipeListener(MultiTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemSwiped(int position, TabSessionItem item) {
        MultiTabLayout.MultiTabCallback callback = MultiTabLayout.callbackOf(layout);
        if (callback != null) {
            callback.onTabClosed(position, item, MultiTabLayout.privateModeOf(layout));
        }
    }
}
