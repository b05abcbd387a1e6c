/*
 * Stand-in for the DragDropSwipeRecyclerView library, which is not served. A RecyclerView whose
 * rows can be swiped away: an ItemTouchHelper takes its drag and swipe directions from the list
 * orientation's flags. A swiped row is removed from the list of its BaseListAdapter, the adapter
 * is notified, and the SwipeListener then gets the old position and the removed item. Vertical
 * scrolls reach the ScrollListenerBase as a direction and a distance, and every scroll state change
 * reaches it too.
 */
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseListAdapter;
import unnamed.ScrollListenerBase;
import unnamed.SwipeListener;

public class DragDropSwipeRecyclerView extends RecyclerView {

    public ListOrientation orientation;

    public enum ListOrientation {
        // Rows can be dragged every way and swiped sideways.
        GRID_LIST_WITH_HORIZONTAL_SWIPING(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        public int dragFlags;
        public int swipeFlags;

        ListOrientation(int dragFlags, int swipeFlags) {
            this.dragFlags = dragFlags;
            this.swipeFlags = swipeFlags;
        }

        // Removes a drag direction.
        public void removeDragDirectionFlag(DirectionFlag flag) {
            dragFlags &= ~flag.value;
        }

        // Removes a swipe direction.
        public void removeSwipeDirectionFlag(DirectionFlag flag) {
            swipeFlags &= ~flag.value;
        }

        public enum DirectionFlag {
            UP(ItemTouchHelper.UP), DOWN(ItemTouchHelper.DOWN), LEFT(ItemTouchHelper.LEFT), RIGHT(ItemTouchHelper.RIGHT);

            public final int value;

            DirectionFlag(int value) {
                this.value = value;
            }
        }
    }

    public DragDropSwipeRecyclerView(Context context) {
        super(context);
    }

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(ListOrientation orientation) {
        this.orientation = orientation;
    }

    @SuppressWarnings("unchecked")
    public void setSwipeListener(SwipeListener listener) {
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                return makeMovementFlags(orientation.dragFlags, orientation.swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                BaseListAdapter<?, ?> adapter = (BaseListAdapter<?, ?>) getAdapter();
                Object item = adapter.list.remove(position);
                adapter.notifyItemRemoved(position);
                listener.onItemSwiped(position, item);
            }
        }).attachToRecyclerView(this);
    }

    public void setScrollListener(ScrollListenerBase listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A layout pass reports a scroll of 0, which is not passed on.
                if (dy != 0) {
                    listener.onScrolled(dy > 0 ? ScrollListenerBase.ScrollDirection.FORWARD
                            : ScrollListenerBase.ScrollDirection.BACKWARDS, Math.abs(dy));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // SCROLL_STATE_IDLE, _DRAGGING and _SETTLING are 0, 1 and 2.
                listener.onScrollStateChanged(ScrollListenerBase.ScrollState.values()[newState]);
            }
        });
    }
}
