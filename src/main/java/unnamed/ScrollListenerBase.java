/*
 * Receives a tab grid's scrolling from DragDropSwipeRecyclerView: each scroll's direction and
 * distance in pixels, and each change of scroll state.
 */
package unnamed;

public interface ScrollListenerBase {
    // FORWARD moves towards the end of the list.
    enum ScrollDirection { FORWARD, BACKWARDS }

    // In the order of RecyclerView's SCROLL_STATE_ values.
    enum ScrollState { IDLE, DRAGGING, SETTLING }

    void onScrolled(ScrollDirection direction, int distance);

    void onScrollStateChanged(ScrollState state);
}
