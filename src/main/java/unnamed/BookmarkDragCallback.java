/*
 * Drives drag-to-reorder for a bookmark RecyclerView backed by RealmBookmarkItemAdapter, and on
 * drop decides whether the dragged bookmark changes folder. onSelectedChanged records the start
 * position and styles the lifted row. onMove swaps entries in adapter.bookmarks one step at a
 * time, tracks the current target holder and highlights it when it is a folder. onMoved writes the
 * swap through a Realm transaction. clearView restores the styling, derives a move type from the
 * parent names of the two bookmarks and hands it to adapter.moveItem. fromPosition, toPosition,
 * moved and selectedHolder carry state from onMove into clearView, which resets both positions to
 * 0 at the end.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.light.R;
import com.garralia.light.adapter.RealmBookmarkItemAdapter;
import com.garralia.light.item.Bookmark;

import java.util.Collections;
import java.util.List;

public class BookmarkDragCallback extends ItemTouchHelper.Callback {
    public RealmBookmarkItemAdapter adapter;
    /**
     * Positions from the latest onMove call; clearView reads them and then sets both back to 0.
     */
    public int fromPosition, toPosition;
    /**
     * True when the latest onMove reordered the list, false when there was no adapter or the
     * target was not a bookmark row.
     */
    public boolean moved;
    /**
     * Holder under the drag in the latest onMove, kept so its folder highlight can be cleared when
     * the target changes or the drag ends.
     */
    public RecyclerView.ViewHolder selectedHolder;
    /**
     * Adapter position of the row when the drag began, set in onSelectedChanged.
     */
    public int dragStartPosition;

    public BookmarkDragCallback(RealmBookmarkItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are allowed, and swiping is turned off with zero swipe flags.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        if (viewHolder instanceof RealmBookmarkItemAdapter.BookmarkItemViewHolder)
            return makeMovementFlags(dragFlags, swipeFlags);
        // Folder rows and any other holder type get no flags, so they cannot be picked up.
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Clears the highlight on the previous target once the drag has moved on to another row.
        if (selectedHolder != null && selectedHolder != target) {
            if (selectedHolder instanceof RealmBookmarkItemAdapter.BookmarkFolderViewHolder)
                selectedHolder.itemView.setBackgroundResource(R.drawable.bg_bookmark_folder_is_not_target);
        }
        //set view holder is target
        if (target instanceof RealmBookmarkItemAdapter.BookmarkFolderViewHolder) {
            target.itemView.setBackgroundResource(R.drawable.bg_bookmark_folder_is_target);
        }
        selectedHolder = target;

        // Over a folder or any non-bookmark row, the positions are still recorded but the move is
        // refused, so the list stays as it is and clearView can treat the drop as aimed at that
        // row.
        if (adapter == null || !(target instanceof RealmBookmarkItemAdapter.BookmarkItemViewHolder)) {
            fromPosition = viewHolder.getAdapterPosition();
            toPosition = target.getAdapterPosition();
            moved = false;
            return false;
        }

        fromPosition = viewHolder.getAdapterPosition();
        toPosition = target.getAdapterPosition();

        // Shift the item step by step to its new position
        if (fromPosition < toPosition) {
            // Adjacent swaps keep the order of everything else: dragging 1 to 4 swaps (1,2),
            // (2,3), (3,4), so the item lands at 4 and the old items 2..4 each shift up by one.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.bookmarks, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.bookmarks, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        moved = true;
        return true;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Runs after onMove returned true and passes the positions to swapIndex as (toPos,
        // fromPos) inside one Realm transaction, so the stored order follows the list.
        adapter.realm.executeTransaction(inRealm -> adapter.swapIndex(toPos, fromPos, inRealm));
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (selectedHolder != null && (selectedHolder instanceof RealmBookmarkItemAdapter.BookmarkFolderViewHolder)) {
            selectedHolder.itemView.setBackgroundResource(R.drawable.bg_bookmark_folder_is_not_target);
        }
        // Only bookmark rows get drag flags in getMovementFlags, so the released holder is a
        // bookmark row here.
        RealmBookmarkItemAdapter.BookmarkItemViewHolder holder = (RealmBookmarkItemAdapter.BookmarkItemViewHolder) viewHolder;
        holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        holder.itemView.setBackgroundResource(R.drawable.bg_bookmark_item_not_selecting);
        final List<Bookmark> bookmarks = adapter.bookmarks;

        //Neu vi tri di chuyen > 1 thi se thay doi vi tri
        if (moved) {
            // After a reorder, fromPosition is pulled next to toPosition on the side the drag came
            // from: from 5 to 2 becomes from 3, and from 1 to 4 also becomes from 3.
            if (fromPosition - toPosition > 1) fromPosition = toPosition + 1;
            else if (toPosition - fromPosition > 1) fromPosition = toPosition - 1;
        }

        // After a move the dragged bookmark sits at toPosition, so from and to are read crosswise;
        // without a move the list is unchanged and they are read directly.
        final Bookmark from = moved ? bookmarks.get(toPosition) : bookmarks.get(fromPosition);
        final Bookmark to = moved ? bookmarks.get(fromPosition) : bookmarks.get(toPosition);
        // Type passed to moveItem: 1 root into folder, 2 folder into another folder, 3 folder item
        // out to root, 4 between folders, 5 root into a folder's contents; 0 means nothing is
        // moved.
        int type = 0;
        if (selectedHolder != null) {
            // A drop onto a folder row; nothing moves when the bookmark's parent name already
            // equals that folder's title.
            if (fromPosition != toPosition && (selectedHolder instanceof RealmBookmarkItemAdapter.BookmarkFolderViewHolder)) {
                if (!TextUtils.equals(from.getParentName(), to.getTitle())) {
                    //neu fromFolder == ROOT_FOLDER
                    if (TextUtils.equals(from.getParentName(), "root_folder")) {
                        //fromPosition -> to
                        type = 1;
                        adapter.moveItem(fromPosition, toPosition, type);
                        adapter.notifyItemChanged(dragStartPosition - 1);
                    }
                    //Neu folder -> folder
                    else {
                        //fromPosition -> parentTo
                        type = 2;
                        adapter.moveItem(fromPosition, toPosition, type);
                    }
                }
            } else {
                //Neu from la bookmark trong folder -> to la bookmark ngoai
                if (!TextUtils.equals(from.getParentName(), "root_folder") && TextUtils.equals(to.getParentName(), "root_folder")) {
                    //fromParent -> root folder
                    type = 3;
                    adapter.moveItem(fromPosition, toPosition, type);
                    adapter.notifyItemChanged(fromPosition);
                    adapter.notifyItemChanged(dragStartPosition);
                }
                //Neu from la trong folder -> vao folder khac
                else if (!TextUtils.equals(from.getParentName(), to.getParentName()) && !TextUtils.equals(from.getParentName(), "root_folder")) {
                    //fromParent -> toParent
                    type = 4;
                    adapter.moveItem(fromPosition, toPosition, type);
                }
                //Neu from la ben ngoai -> to la ben trong
                else if (TextUtils.equals(from.getParentName(), "root_folder") && !TextUtils.equals(to.getParentName(), "root_folder")) {
                    //ROOT_FOLDER -> toParent
                    type = 5;
                    adapter.moveItem(fromPosition, toPosition, type);
                    adapter.notifyItemChanged(fromPosition);
                    adapter.notifyItemChanged(dragStartPosition);
                } else if (TextUtils.equals(from.getParentName(), "root_folder") && TextUtils.equals(to.getParentName(), "root_folder")) {
                    adapter.notifyItemChanged(fromPosition);
                    adapter.notifyItemChanged(dragStartPosition);
                }
                // In every non-folder drop the row at toPosition is redrawn, whichever case
                // matched.
                adapter.notifyItemChanged(toPosition);
            }
        }
        fromPosition = 0;
        toPosition = 0;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null) {
            // onSelectedChanged also fires with null when the drag ends, which the null check
            // skips; only the pick-up is recorded.
            dragStartPosition = viewHolder.getAdapterPosition();
            final RealmBookmarkItemAdapter.BookmarkItemViewHolder holder = (RealmBookmarkItemAdapter.BookmarkItemViewHolder) viewHolder;
            final View divider = holder.itemView.findViewById(R.id.divider);
            holder.itemView.setBackgroundResource(R.drawable.bg_bookmark_item_selecting);
            // The divider stays hidden while the row is lifted; clearView makes it visible again.
            divider.setVisibility(View.GONE);
        }
    }
}
