/*
 * Moves a MultiTabLayout's tab container by each scroll's drag amount and, once scrolling stops,
 * triggers a pending show through the layout's message handler. Portrait and landscape offsets are
 * kept separately. The current configuration picks which one to change on every event, and all
 * reads and writes go through MultiTabLayout's static accessors.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Message;

import com.garralia.light.view.main.MultiTabLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Moves the tab container of a {@link MultiTabLayout} while the page scrolls
 */
public class PrivateTabScrollListener implements ScrollListenerBase {
    public final MultiTabLayout tabLayout;

    public PrivateTabScrollListener(MultiTabLayout multiTabLayout) {
        tabLayout = multiTabLayout;
    }

    /**
     * updates the position of tab container when user scroll the page
     *
     * @param direction  scroll direction
     * @param dragAmount drag distance
     */
    @Override
    public void onScrolled(@NotNull ScrollListenerBase.ScrollDirection direction, int dragAmount) {
        // FORWARD adds dragAmount and BACKWARDS subtracts it, e.g. an offset of 40 with a drag of
        // 15 becomes 55 or 25; nothing is clamped here, and any other direction changes nothing.
        switch (direction) {
            case FORWARD:
                // Orientation is read again on each event, so after a rotation scrolling moves the
                // other offset while the previous one keeps its last value.
                if (tabLayout.getContext().getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                    MultiTabLayout.setPortraitPrivateScrollY(tabLayout, MultiTabLayout.portraitPrivateScrollYOf(tabLayout) + dragAmount);
                } else {
                    MultiTabLayout.setLandscapePrivateScrollY(tabLayout, MultiTabLayout.landscapePrivateScrollYOf(tabLayout) + dragAmount);
                }
                break;
            case BACKWARDS:
                if (tabLayout.getContext().getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                    MultiTabLayout.setPortraitPrivateScrollY(tabLayout, MultiTabLayout.portraitPrivateScrollYOf(tabLayout) - dragAmount);
                } else {
                    MultiTabLayout.setLandscapePrivateScrollY(tabLayout, MultiTabLayout.landscapePrivateScrollYOf(tabLayout) - dragAmount);
                }
                break;
        }
    }

    /**
     * once scrolling is idle, asks the tab layout handler to show the tab layout if that is pending.
     * @param state scroll state
     */
    @Override
    public void onScrollStateChanged(@NotNull ScrollListenerBase.ScrollState state) {
        if (state == ScrollListenerBase.ScrollState.IDLE && MultiTabLayout.scrollingOf(tabLayout)) {
            // The pending flag is cleared before the message is sent, so a later IDLE state for
            // the same request sends nothing further.
            MultiTabLayout.setScrolling(tabLayout, false);
            // The handler receives only the what value 333, with no arguments or target object.
            Message message = new Message();
            message.what = 333;
            MultiTabLayout.handlerOf(tabLayout).sendMessage(message);
        }
    }
}
