/*
 * Keeps MultiTabLayout's stored scroll offsets in step with scroll events and signals its handler
 * once a scroll ends. onScrolled adds the distance to, or subtracts it from, the portrait or the
 * landscape offset, chosen by the current orientation, so each orientation keeps its own value.
 * onScrollStateChanged clears the layout's scrolling flag on the first IDLE state after a scroll
 * and posts a message with what set to 333 to the layout's handler.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Message;

import com.garralia.light.view.main.MultiTabLayout;

import org.jetbrains.annotations.NotNull;

public class NormalTabScrollListener implements ScrollListenerBase {
    public final MultiTabLayout layout;

    public NormalTabScrollListener(MultiTabLayout target) {
        this.layout = target;
    }

    @Override
    public void onScrolled(@NotNull ScrollListenerBase.ScrollDirection direction, int distance) {
        // FORWARD adds the distance, BACKWARDS subtracts it, and any other direction leaves both
        // offsets unchanged.
        if (direction != ScrollListenerBase.ScrollDirection.FORWARD) {
            if (direction == ScrollListenerBase.ScrollDirection.BACKWARDS) {
                // Every orientation value other than portrait updates the landscape offset.
                if (this.layout.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MultiTabLayout.setPortraitNormalScrollY(this.layout, MultiTabLayout.portraitNormalScrollYOf(this.layout) - distance);
                } else {
                    MultiTabLayout.setLandscapeNormalScrollY(this.layout, MultiTabLayout.landscapeNormalScrollYOf(this.layout) - distance);
                }
            }
        } else if (this.layout.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            MultiTabLayout.setPortraitNormalScrollY(this.layout, MultiTabLayout.portraitNormalScrollYOf(this.layout) + distance);
        } else {
            MultiTabLayout.setLandscapeNormalScrollY(this.layout, MultiTabLayout.landscapeNormalScrollYOf(this.layout) + distance);
        }
    }

    @Override
    public void onScrollStateChanged(@NotNull ScrollListenerBase.ScrollState state) {
        // Checking and clearing the scrolling flag means repeated IDLE states send the message
        // only once per scroll.
        if (state == ScrollListenerBase.ScrollState.IDLE && MultiTabLayout.scrollingOf(this.layout)) {
            MultiTabLayout.setScrolling(this.layout, false);
            Message message = new Message();
            message.what = 333;
            MultiTabLayout.handlerOf(this.layout).sendMessage(message);
        }
    }
}
