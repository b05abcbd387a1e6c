/*
 * Told by DragDropSwipeRecyclerView when a row has been swiped away, with the position it had and
 * the item already removed from the adapter's list.
 */
package unnamed;

public interface SwipeListener<T> {
    void onItemSwiped(int position, T item);
}
