/*
 * Lets a GeckoView take part in AndroidX nested scrolling, so a scrolling parent can react to
 * vertical drags on the page. onTouchEvent turns each vertical move into a pre-scroll and a scroll
 * dispatch to the parent, and tracks how far the view itself has moved in the window. It then
 * passes GeckoView a copy of the event shifted by that movement, so the view sliding under the
 * finger does not distort the page's own scrolling. All dispatch methods delegate to one
 * NestedScrollingChildHelper.
 */
package com.garralia.light.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import org.mozilla.geckoview.GeckoView;

public class NestedGeckoView extends GeckoView implements NestedScrollingChild {

    /**
     * Helper that provides the default implementation of the nested scrolling dispatch methods.
     */
    public final NestedScrollingChildHelper childHelper;
    /**
     * The finger's y on the previous event, corrected for the view's own movement in the window.
     */
    public int lastMotionY;
    /**
     * nested scroll amount used in the nested scroll gesture.
     * Reset when ACTION_DOWN, increased when ACTION_MOVE
     */
    public int nestedOffsetY;
    /**
     * Reused out-parameters for the helper. scrollOffset receives the view's window shift and
     * scrollConsumed what the parent took; index 1 is the vertical axis.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];

    public NestedGeckoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childHelper = new NestedScrollingChildHelper(this);
        // Enabled at construction, since the helper's start and dispatch calls do nothing while
        // nested scrolling is disabled.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A copy is made because offsetLocation changes the event. The copy is recycled after
        // GeckoView sees it, and the caller's event is never modified.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        // Read before the offset is applied, so deltas are measured in the view's own coordinates.
        int y = (int)trackedEvent.getY();
        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                // Start a "nested scroll" gesture.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; for example, a last y of 500 and a new y of
                // 480 give 20.
                int deltaY = lastMotionY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent pre-consumes 8 of those 20, 12 remain for the nested scroll.
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                // Compensates for the view's movement: with y 480 and a window offset of -8, this
                // becomes 488, so the next delta is not inflated by the view sliding.
                lastMotionY = y - scrollOffset[1];
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
                // Finish the "nested scroll" gesture.
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
        }

        // GeckoView always receives the shifted event, so the page still scrolls alongside the
        // nested dispatch.
        boolean eventHandled = super.onTouchEvent(trackedEvent);
        trackedEvent.recycle();
        return eventHandled;
    }

    // Below is the boilerplate for nested scrolling; the childHelper handles the scroll.
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
