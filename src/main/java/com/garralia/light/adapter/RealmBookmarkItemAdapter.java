/*
 * Shows a flat RecyclerView list of bookmark folders and bookmark items. A folder row expands by
 * splicing its child items into the shared bookmarks list directly below it, and collapses by
 * taking them out again. That list is the only source of positions: binding reads from it, the
 * click handlers change it and then send matching notify calls, and moveItem reparents entries in
 * Realm transactions while keeping the list and notifications in step. A placeholder row titled
 * "bookmark_invisible_item__" with index -1 can sit at the end of the list and is bound as an
 * invisible row. selectionMode is read at bind time to choose the row controls and at click time
 * to suppress row clicks.
 */
package com.garralia.light.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.Bookmark;
import com.garralia.light.item.RealmBookmarkFolder;
import com.garralia.light.item.RealmBookmarkItem;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import unnamed.AppUtils;
import unnamed.FaviconLoadTask;

public class RealmBookmarkItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Kept as passed, so the caller and the adapter share one list. Positions shift whenever a
     * folder opens or closes or moveItem runs.
     */
    public List<Bookmark> bookmarks;
    public Context context;
    /**
     * Every callback is guarded by a null check, so leaving this unset just turns the callbacks
     * off.
     */
    public BookmarkActionListener listener;
    /**
     * Used for the child queries on folder clicks and for every transaction in moveItem. The Realm
     * passed to swapIndex is never read.
     */
    public Realm realm;
    /**
     * Rows that are already bound keep their controls until they are rebound. Click handlers read
     * the current value when the click happens.
     */
    public boolean selectionMode;

    public RealmBookmarkItemAdapter(Context context, List<Bookmark> bookmarks, Realm realm) {
        this.bookmarks = bookmarks;
        this.context = context;
        this.realm = realm;
    }

    @Override
    public int getItemViewType(int position) {
        // Folders are type 0 and every other bookmark is type 1. onCreateViewHolder and the casts
        // in onBindViewHolder depend on these two numbers.
        if(bookmarks.get(position) instanceof RealmBookmarkFolder)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Any type other than 1 gets the folder layout and holder, which matches the only other
        // value, 0, from getItemViewType.
        if (viewType == 1) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_info_tiny_avatar,
                    viewGroup, false);
            return new BookmarkItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_info_small_avatar,
                    viewGroup, false);
            return new BookmarkFolderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {

        if (holder instanceof BookmarkFolderViewHolder) {
            // The row is fetched by the holder's current adapter position. The cast needs a folder
            // there, so the list and the view type must agree.
            final RealmBookmarkFolder currentFolder = (RealmBookmarkFolder) bookmarks.get(holder.getAdapterPosition());
            Glide.with(context)
                    .load(R.drawable.ic_folder)
                    .into(((BookmarkFolderViewHolder) holder).mIvIcon);

            ((BookmarkFolderViewHolder) holder).mTvTitle.setText(currentFolder.getTitle());

            // Outside selection mode all three selection controls are hidden, so a recycled row
            // does not show stale selection icons.
            if (selectionMode) {
                ((BookmarkFolderViewHolder) holder).mIvEdit.setVisibility(View.VISIBLE);
                ((BookmarkFolderViewHolder) holder).mIvUnSelected.setVisibility(View.VISIBLE);
                ((BookmarkFolderViewHolder) holder).mIvOptions.setVisibility(View.GONE);
            } else {
                ((BookmarkFolderViewHolder) holder).mIvEdit.setVisibility(View.GONE);
                ((BookmarkFolderViewHolder) holder).mIvUnSelected.setVisibility(View.GONE);
                ((BookmarkFolderViewHolder) holder).mIvSelected.setVisibility(View.GONE);
                ((BookmarkFolderViewHolder) holder).mIvOptions.setVisibility(View.VISIBLE);
            }

            // An open folder hides its divider so it visually joins the children listed below it.
            if (currentFolder.isOpen())
                ((BookmarkFolderViewHolder) holder).mDivider.setVisibility(View.GONE);
            else
                ((BookmarkFolderViewHolder) holder).mDivider.setVisibility(View.VISIBLE);


            // currentFolder is captured at bind time, but the insert position is read from the
            // holder when the click happens.
            holder.itemView.setOnClickListener(view -> {
                if (!selectionMode) {
                    if (!currentFolder.isOpen()) {
                        // Opening queries the children whose mParent equals the folder title,
                        // sorted by mIndex ascending, and inserts them right after the folder row.
                        // Example: a folder at position 2 with three children puts them at 3, 4
                        // and 5 and calls notifyItemRangeInserted(3, 3).
                        realm.executeTransaction(realmDB -> {


                            RealmResults<RealmBookmarkItem> items = realmDB.where(RealmBookmarkItem.class)
                                    .equalTo("mParent", currentFolder.getTitle())
                                    .sort("mIndex", Sort.ASCENDING)
                                    .findAll();

                            // A folder with no children is never marked open, so every click on it
                            // queries again and changes nothing.
                            if (items.size() > 0) {
                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_open_bookmark_folder);
                                ((BookmarkFolderViewHolder) holder).mIvOptions.setAnimation(animation);
                                ((BookmarkFolderViewHolder) holder).mIvOptions.startAnimation(animation);
                                bookmarks.addAll(holder.getAdapterPosition() + 1, items);
                                notifyItemRangeInserted(holder.getAdapterPosition() + 1, items.size());
                                ((BookmarkFolderViewHolder) holder).mDivider.setVisibility(View.GONE);
                                // The open flag is set only after the children are in the list, so
                                // isOpen stays true only while they are shown.
                                currentFolder.setOpen(true);
                            }
                        });

                    } else {
                        // Closing matches the children by parent title alone; no order is needed
                        // because removeAll works by membership. The range notification starts one
                        // row after the folder and covers items.size() rows, so the children are
                        // expected to sit together directly below it.
                        realm.executeTransaction(realmDB -> {

                            RealmResults<RealmBookmarkItem> items = realmDB.where(RealmBookmarkItem.class)
                                    .equalTo("mParent", currentFolder.getTitle())
                                    .findAll();

                            if (items.size() > 0) {
                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_close_bookmark_folder);
                                ((BookmarkFolderViewHolder) holder).mIvOptions.setAnimation(animation);
                                ((BookmarkFolderViewHolder) holder).mIvOptions.startAnimation(animation);
                                bookmarks.removeAll(items);
                                notifyItemRangeRemoved(holder.getAdapterPosition() + 1, items.size());
                                ((BookmarkFolderViewHolder) holder).mDivider.setVisibility(View.VISIBLE);
                                currentFolder.setOpen(false);
                            }

                        });
                    }
                }
            });

            ((BookmarkFolderViewHolder) holder).mIvEdit.setOnClickListener(view -> {
                // Edit passes R.style.DialogTheme so the listener can theme the dialog it opens.
                if (listener != null)
                    listener.onFolderEdit(context, R.style.DialogTheme, currentFolder);
            });

            ((BookmarkFolderViewHolder) holder).mIvUnSelected.setOnClickListener(view -> {
                ((BookmarkFolderViewHolder) holder).mIvSelected.setVisibility(View.VISIBLE);
                ((BookmarkFolderViewHolder) holder).mIvUnSelected.setVisibility(View.GONE);
                // Only the icon swap happens here; how the selection is recorded is left to the
                // listener.
                if (listener != null)
                    listener.onItemUnselected(currentFolder);
            });

            ((BookmarkFolderViewHolder) holder).mIvSelected.setOnClickListener(view -> {
                ((BookmarkFolderViewHolder) holder).mIvSelected.setVisibility(View.GONE);
                ((BookmarkFolderViewHolder) holder).mIvUnSelected.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onItemSelected(currentFolder);
            });

        } else {
            // These layout params are changed in place below and set back on the icon, which
            // applies the new start margin.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((BookmarkItemViewHolder) holder).mIvIcon.getLayoutParams();

            final RealmBookmarkItem currentItem = (RealmBookmarkItem) bookmarks.get(holder.getAdapterPosition());

            // The placeholder row keeps its space but is made invisible, and none of its text,
            // icon or listeners are set.
            if (!TextUtils.equals(currentItem.getTitle(), "bookmark_invisible_item__")) {

                holder.itemView.setVisibility(View.VISIBLE);

                // The divider follows the bind-time pos, so only the row at the final position
                // loses it.
                if (pos == bookmarks.size() - 1)
                    ((BookmarkItemViewHolder) holder).mDivider.setVisibility(View.GONE);
                else
                    ((BookmarkItemViewHolder) holder).mDivider.setVisibility(View.VISIBLE);

                ((BookmarkItemViewHolder) holder).mTvTitle.setText(currentItem.getTitle());
                ((BookmarkItemViewHolder) holder).mTvUrl.setText(currentItem.getUrl());

                // A favicon load for the item's host is started only when the URL is non-empty.
                // The image directory path is passed from AppUtils.
                if (!currentItem.getUrl().isEmpty()) {
                    new FaviconLoadTask(context,
                            ((BookmarkItemViewHolder) holder).mIvIcon,
                            currentItem.getHost(),
                            AppUtils.getImageDirPath())
                            .execute();
                }

                if (selectionMode) {
                    ((BookmarkItemViewHolder) holder).mIvEdit.setVisibility(View.VISIBLE);
                    ((BookmarkItemViewHolder) holder).mIvUnSelected.setVisibility(View.VISIBLE);
                    ((BookmarkItemViewHolder) holder).mIvOptions.setVisibility(View.GONE);
                } else {
                    ((BookmarkItemViewHolder) holder).mIvEdit.setVisibility(View.GONE);
                    ((BookmarkItemViewHolder) holder).mIvUnSelected.setVisibility(View.GONE);
                    ((BookmarkItemViewHolder) holder).mIvSelected.setVisibility(View.GONE);
                    ((BookmarkItemViewHolder) holder).mIvOptions.setVisibility(View.VISIBLE);
                }

                // Items whose parent is not "root_folder" are indented with a 54 dp start margin.
                // Root items get 15 dp.
                if (!TextUtils.equals(currentItem.getParentName(), "root_folder")) {
                    lp.setMarginStart(AppUtils.dpToPx(54.0F));
                    ((BookmarkItemViewHolder) holder).mIvIcon.setLayoutParams(lp);
                } else {
                    lp.setMarginStart(AppUtils.dpToPx(15.0F));
                    ((BookmarkItemViewHolder) holder).mIvIcon.setLayoutParams(lp);
                }

                // A row tap opens the URL only outside selection mode.
                holder.itemView.setOnClickListener(view -> {
                    if (!selectionMode) {
                        if (listener != null) {
                            listener.onUrlClick(currentItem.getUrl());
                        }
                    }
                });

                ((BookmarkItemViewHolder) holder).mIvOptions.setOnClickListener(v -> {

                    if (listener != null) {
                        // The position is read when the click happens, so it reflects any rows
                        // inserted or removed since binding.
                        listener.onItemOptionsClick(currentItem, holder.getAdapterPosition(),
                                ((BookmarkItemViewHolder) holder).mIvOptions);
                    }
                });

                ((BookmarkItemViewHolder) holder).mIvEdit.setOnClickListener(view -> {
                    // This passes the bind-time pos, unlike the options callback, which reads the
                    // current adapter position.
                    if (listener != null)
                        listener.onItemEdit(context, R.style.DialogTheme, currentItem, pos);
                });

                ((BookmarkItemViewHolder) holder).mIvUnSelected.setOnClickListener(view -> {
                    ((BookmarkItemViewHolder) holder).mIvSelected.setVisibility(View.VISIBLE);
                    ((BookmarkItemViewHolder) holder).mIvUnSelected.setVisibility(View.GONE);
                    if (listener != null)
                        listener.onItemUnselected(currentItem);
                });

                ((BookmarkItemViewHolder) holder).mIvSelected.setOnClickListener(view -> {
                    ((BookmarkItemViewHolder) holder).mIvSelected.setVisibility(View.GONE);
                    ((BookmarkItemViewHolder) holder).mIvUnSelected.setVisibility(View.VISIBLE);
                    if (listener != null)
                        listener.onItemSelected(currentItem);
                });

            } else {
                // The placeholder row is hidden with INVISIBLE rather than GONE, so it still takes
                // up space as the last row.
                holder.itemView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Swaps only the index values of two entries and leaves the list order, notifications and
     * persistence to the caller. When the target's index is -1 (the placeholder's marker) nothing
     * changes. Example: from holds 4 and to holds 7, so afterwards from holds 7 and to holds 4.
     */
    public void swapIndex(int fromPosition, int toPosition, Realm realm) {

        int oldIndex = bookmarks.get(fromPosition).getIndex();
        int newIndex = bookmarks.get(toPosition).getIndex();

        if (newIndex != -1) {
            bookmarks.get(fromPosition).setIndex(newIndex);
            bookmarks.get(toPosition).setIndex(oldIndex);
        }
    }

    /**
     * Both positions must be valid. Each case casts the entry at fromPosition or toPosition, so
     * the action code must match the row types involved.
     */
    public void moveItem(int fromPosition, int toPosition, int action) {

        Bookmark itemFrom = bookmarks.get(fromPosition);
        Bookmark itemTo = bookmarks.get(toPosition);

        switch (action) {
            //insert item into folder
            case 1:
                RealmBookmarkFolder targetFolder = (RealmBookmarkFolder) itemTo;

                // The dragged entry is removed by identity before it is reinserted, so positions
                // after fromPosition shift up by one.
                bookmarks.remove(itemFrom);

                // Into an open folder, the dragged row is reinserted directly below the folder
                // header. Example: from 5 onto a folder at 2 removes row 5 and inserts at 3. Into
                // a closed folder the row simply disappears from view.
                if (targetFolder.isOpen()) {
                    notifyItemRemoved(fromPosition);
                    bookmarks.add(toPosition + 1, itemFrom);
                    notifyItemInserted(toPosition + 1);
                } else {
                    notifyItemRemoved(fromPosition);
                }
                // The parent link is the folder title, so reparenting means writing that title
                // inside a transaction.
                realm.executeTransaction(realmDB -> itemFrom.setParentName(targetFolder.getTitle()));
                // After the move, a placeholder is appended at the end if the last row is now a
                // folder or a child of a folder.
                addInvisibleItem();
                break;
            //move item from one folder into another
            case 2:
                RealmBookmarkFolder intoFolder = (RealmBookmarkFolder) itemTo;

                // The old parent is found by title before the item is reparented, so the emptiness
                // check below refers to the folder being left.
                realm.executeTransaction(realmDB -> {
                    RealmBookmarkFolder oldParent = realmDB.where(RealmBookmarkFolder.class)
                            .equalTo("mTitle",
                                    itemFrom.getParentName())
                            .findFirst();

                    if (oldParent != null) {
                        itemFrom.setParentName(intoFolder.getTitle());
                    }

                    RealmResults<RealmBookmarkItem> items = realmDB.where(RealmBookmarkItem.class)
                            .equalTo("mParent", oldParent.getTitle())
                            .findAll();

                    // If the folder that was left has no children remaining, its row is marked
                    // closed and redrawn, which brings its divider back.
                    if (items.size() == 0) {
                        int nPosition = bookmarks.indexOf(oldParent);
                        ((RealmBookmarkFolder) bookmarks.get(nPosition)).setOpen(false);
                        notifyItemChanged(nPosition);
                    }
                });

                bookmarks.remove(itemFrom);

                // When moving down, removing the dragged row shifts the folder up by one, so
                // inserting at toPosition lands just below it. Example: from 3 onto a folder at 6
                // puts the folder at 5 and inserts at 6. When moving up, the folder does not move,
                // so the insert goes to toPosition + 1.
                if (intoFolder.isOpen()) {
                    notifyItemRemoved(fromPosition);
                    if (fromPosition < toPosition) {
                        bookmarks.add(toPosition, itemFrom);
                        notifyItemInserted(toPosition);
                    }
                    else {
                        bookmarks.add(toPosition + 1, itemFrom);
                        notifyItemInserted(toPosition + 1);
                    }
                } else {
                    notifyItemRemoved(fromPosition);
                }
                break;
            //move target item back to the root folder
            case 3:
                // Here the entry at toPosition is the one reparented to "root_folder", and the
                // folder it left is closed if it becomes empty.
                realm.executeTransaction(realmDB -> {
                    RealmBookmarkFolder oldParent = realmDB.where(RealmBookmarkFolder.class)
                            .equalTo("mTitle",
                                    itemTo.getParentName())
                            .findFirst();

                    if (oldParent != null)
                        itemTo.setParentName("root_folder");

                    RealmResults<RealmBookmarkItem> items = realmDB.where(RealmBookmarkItem.class)
                            .equalTo("mParent", oldParent.getTitle())
                            .findAll();

                    if (items.size() == 0) {
                        int nPosition = bookmarks.indexOf(oldParent);
                        ((RealmBookmarkFolder) bookmarks.get(nPosition)).setOpen(false);
                        notifyItemChanged(nPosition);
                    }
                });

                // The entry at fromPosition must be a bookmark item. It is taken out of the list
                // only when its URL is empty, as the placeholder's is.
                RealmBookmarkItem item = (RealmBookmarkItem) bookmarks.get(fromPosition);

                if (item.getUrl().isEmpty()) {
                    bookmarks.remove(item);
                    notifyItemRemoved(fromPosition);
                }
                break;
            //move target item from its folder into the folder of the item at fromPosition
            case 4:

                // Only Realm data and the emptied folder's open state change here. No rows are
                // moved or inserted.
                RealmBookmarkItem movedItem = (RealmBookmarkItem) bookmarks.get(fromPosition);

                realm.executeTransaction(realmDB -> {

                    RealmBookmarkFolder folderTo = realmDB.where(RealmBookmarkFolder.class)
                            .equalTo("mTitle",
                                    movedItem.getParentName())
                            .findFirst();

                    RealmBookmarkFolder folderFrom = realmDB.where(RealmBookmarkFolder.class)
                            .equalTo("mTitle",
                                    itemTo.getParentName())
                            .findFirst();

                    // The item is reparented only when both folders are found by title.
                    if (folderTo != null && folderFrom != null)
                        itemTo.setParentName(folderTo.getTitle());

                    RealmResults<RealmBookmarkItem> items = realmDB.where(RealmBookmarkItem.class)
                            .equalTo("mParent", folderFrom.getTitle())
                            .findAll();

                    if (items.size() == 0) {
                        int nPosition = bookmarks.indexOf(folderFrom);
                        ((RealmBookmarkFolder) bookmarks.get(nPosition)).setOpen(false);
                        notifyItemChanged(nPosition);
                    }
                });

                break;
            //move target item from the root into the folder of the item at fromPosition
            case 5:
                RealmBookmarkItem targetItem = (RealmBookmarkItem) bookmarks.get(fromPosition);

                realm.executeTransaction(realmDB -> {
                    RealmBookmarkFolder targetFolderItem = realmDB.where(RealmBookmarkFolder.class)
                            .equalTo("mTitle",
                                    targetItem.getParentName())
                            .findFirst();

                    // After moving the item out of the root, a placeholder is added if no item
                    // whose parent is "root_folder" remains in Realm.
                    if (targetFolderItem != null) {
                        itemTo.setParentName(targetFolderItem.getTitle());

                        RealmResults<RealmBookmarkItem> result = realmDB.where(RealmBookmarkItem.class)
                                .equalTo("mParent", "root_folder")
                                .findAll();

                        if (result.size() == 0)
                            addInvisibleItem();
                    }

                });
                break;
        }
    }

    /**
     * Appends a placeholder only when the list is non-empty and the last row is either a folder or
     * an item inside a folder. The placeholder's own parent is "root_folder", so calling this
     * again right after adds no second one.
     */
    public void addInvisibleItem() {

        if (bookmarks.size() > 0) {
            Bookmark lastItem = bookmarks.get(bookmarks.size() - 1);

            RealmBookmarkItem item = new RealmBookmarkItem("bookmark_invisible_item__",
                    "");

            item.setParentName("root_folder");
            // Index -1 is the value swapIndex checks for, so swapping onto the placeholder leaves
            // both indexes unchanged.
            item.setIndex(-1);

            if (lastItem instanceof RealmBookmarkFolder) {
                bookmarks.add(item);
                notifyItemInserted(bookmarks.size() - 1);
            } else {
                if(!TextUtils.equals(lastItem.getParentName(), "root_folder")) {
                    bookmarks.add(item);
                    notifyItemInserted(bookmarks.size() - 1);
                }
            }
        }
    }

    /**
     * Removes the placeholder only when it is the last row, matching where addInvisibleItem puts
     * it.
     */
    public void removeInvisibleItem() {
        if (bookmarks.size() > 0) {
            Bookmark lastChild = bookmarks.get(bookmarks.size() - 1);
            if (TextUtils.equals(lastChild.getTitle(), "bookmark_invisible_item__")) {
                bookmarks.remove(lastChild);
                // After removal the size equals the placeholder's old position. Example: with 8
                // rows the placeholder is at 7, the size drops to 7, and notifyItemRemoved(7) is
                // sent.
                notifyItemRemoved(bookmarks.size());
            }
        }
    }

    /**
     * Holds the controls of a folder row. ButterKnife.bind fills the fields from the inflated view
     * when the holder is created.
     */
    public class BookmarkFolderViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView mIvIcon;
        public TextView mTvTitle;
        public AppCompatImageView mIvOptions;
        public AppCompatImageView mIvEdit;
        public AppCompatImageView mIvSelected;
        public AppCompatImageView mIvUnSelected;
        public View mDivider;

        public BookmarkFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the controls of a bookmark item row, filled by ButterKnife.bind when the holder is
     * created.
     */
    public class BookmarkItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlItemInfo;
        public RoundedImageView mIvIcon;
        public TextView mTvTitle;
        public TextView mTvUrl;
        public TextView mTvTime;
        public AppCompatImageView mIvOptions;
        public View mDivider;
        public AppCompatImageView mIvEdit;
        public AppCompatImageView mIvSelected;
        public AppCompatImageView mIvUnSelected;

        public BookmarkItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row actions. Both edit callbacks get the adapter's context and R.style.DialogTheme,
     * and the options callback also gets the options view that was tapped.
     */
    public interface BookmarkActionListener {

        void onFolderEdit(Context context, int theme, RealmBookmarkFolder folder);

        void onItemEdit(Context context, int theme, RealmBookmarkItem item, int pos);

        void onItemUnselected(Bookmark bookmark);

        void onItemSelected(Bookmark bookmark);

        void onItemOptionsClick(RealmBookmarkItem item, int pos, AppCompatImageView imageView);

        void onUrlClick(String url);
    }
}
