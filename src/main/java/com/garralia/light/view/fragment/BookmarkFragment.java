/*
 * Shows the root bookmark folder as one list and handles adding, editing and deleting its entries.
 * When the view is created, a Realm is opened and the root folders and items are loaded, sorted by
 * index, into the shared bookmarks list. That list is handed to RealmBookmarkItemAdapter, which
 * calls back into this fragment through BookmarkActionListener. Edit mode switches the adapter
 * into selection mode and swaps the bottom bar for a delete button. Selected entries gather in
 * selectedItems until onClickDeleteItem removes them from both the list and Realm. The Realm is
 * closed in onDestroyView, so every Realm call must happen between creation and destruction of the
 * view.
 */
package com.garralia.light.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.adapter.RealmBookmarkItemAdapter;
import com.garralia.light.item.Bookmark;
import com.garralia.light.item.RealmBookmarkFolder;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.view.dialog.DialogAddNewBookmark;
import com.garralia.light.view.dialog.DialogCreateFolder;
import com.garralia.light.view.dialog.DialogEditBookmarkFolder;
import com.garralia.light.view.dialog.DialogEditBookmarkItem;
import com.garralia.light.view.popup.BookmarkPopup;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BookmarkDragCallback;
import unnamed.ClearBookmarkAction;
import unnamed.ConcatUtil;
import unnamed.MainPagerAdapter;

public class BookmarkFragment extends Fragment implements DialogCreateFolder.OnCreateFolderListener, DialogAddNewBookmark.OnAddBookmarkListener, RealmBookmarkItemAdapter.BookmarkActionListener {

  /**
   * Must be a MainPagerAdapter when set, because onUrlClick casts it to that type.
   */
  public BookmarkListener listener;
  /**
   * The list the adapter draws from; folders come first, then items, and it is changed in place
   * rather than replaced.
   */
  public List<Bookmark> bookmarks;
  /**
   * Entries picked for deletion; the count shown on the delete button is kept separately in
   * selectedCount.
   */
  public List<Bookmark> selectedItems;
  public RealmResults<RealmBookmarkItem> bookmarkItems;
  public RealmResults<RealmBookmarkFolder> bookmarkFolders;
  public Realm realm;

  public RecyclerView mRvBookmark;
  public LinearLayout mBookmarkBottomBar;
  public FrameLayout mRipDeleteItem;
  public AppCompatTextView mTvDeleteItem;

  public RealmBookmarkItemAdapter adapter;
  /**
   * Kept in step with adapter.selectionMode wherever it changes.
   */
  public boolean editMode;
  /**
   * Null whenever no ItemTouchHelper is attached to the current RecyclerView; it is cleared in
   * onDestroyView.
   */
  public ItemTouchHelper.Callback touchCallback;
  public int selectedCount;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_fragment_bookmark, container, false);
    ButterKnife.bind(this, view);
    // Opened here and closed in onDestroyView, so each created view has its own instance.
    realm = Realm.getInstance(AppUtils.getRealmConfiguration());
    bookmarks = new ArrayList<>();
    selectedItems = new ArrayList<>();


    bookmarks.clear();
    // Both queries run inside a transaction, since the placeholder item is created there.
    realm.executeTransaction(realm1 -> {
      bookmarkItems = realm1.where(RealmBookmarkItem.class).equalTo("mParent", "root_folder").sort("mIndex", Sort.ASCENDING).findAll();
      bookmarkFolders = realm1.where(RealmBookmarkFolder.class).equalTo("mParent", "root_folder").sort("mIndex", Sort.ASCENDING).findAll();
      if (bookmarkItems != null) {
        if (bookmarkItems.size() > 0) {
          bookmarks.addAll(bookmarkItems);
        } else {
          // An empty root folder holds a hidden placeholder item
          RealmBookmarkItem item = new RealmBookmarkItem("bookmark_invisible_item__", "");
          item.setParentName("root_folder");
          item.setIndex(-1);
          bookmarks.add(item);
        }
      }
      // Folders are inserted at position 0 after the items, so the list always starts with
      // folders.
      if (bookmarkFolders != null)
        bookmarks.addAll(0, bookmarkFolders);
    });

    adapter = new RealmBookmarkItemAdapter(getContext(), bookmarks, realm);
    adapter.listener = this;
    mRvBookmark.setAdapter(adapter);
    mRvBookmark.setLayoutManager(new LinearLayoutManager(getContext()));
    // This check stops a second ItemTouchHelper from being attached if a callback is still set;
    // onDestroyView clears it so the next view gets one.
    if (touchCallback == null) {
      touchCallback = new BookmarkDragCallback(adapter);
      ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
      itemTouchHelper.attachToRecyclerView(mRvBookmark);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared before the Realm closes, so the new view attaches a fresh drag helper to its own
    // RecyclerView.
    touchCallback = null;
    realm.close();
  }

  @Override
  public void onUrlClick(String url) {
    if (listener != null) {
      // The cast fails with a ClassCastException if the listener is any other BookmarkListener.
      MainPagerAdapter.PageActionListener urlListener = ((MainPagerAdapter) listener).listener;
      if (urlListener != null)
        urlListener.onUrlLoad(url);
    }
  }

  public void setListener(BookmarkListener listener) {
    this.listener = listener;
  }

  /**
   * Takes an item out of the list or puts it back, keeping the placeholder item in step.
   *
   * @param item     the bookmark item
   * @param selected whether the item is taken out of the list
   */
  public void updateItemSelection(RealmBookmarkItem item, boolean selected) {
    // Taking an item out adds the placeholder and putting one back removes it, so the count of
    // rows stays matched to the adapter.
    if (selected) {
      bookmarks.remove(item);
      adapter.addInvisibleItem();
    } else {
      adapter.removeInvisibleItem();
      bookmarks.add(item);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onItemUnselected(Bookmark item) {
    // Each call adds the entry and raises the count, e.g. three calls show "Delete (3) item".
    selectedItems.add(item);
    selectedCount++;
    String s = ConcatUtil.appendIntAndString(ConcatUtil.newBuilderWith("Delete ("), selectedCount, ") item");
    mTvDeleteItem.setText(s);
  }

  public RealmBookmarkItemAdapter getAdapter() {
    return adapter;
  }

  public void onClickAddAPage() {
    DialogAddNewBookmark bookmarkDialog = new DialogAddNewBookmark(Objects.requireNonNull(getContext()), R.style.DialogTheme);
    Objects.requireNonNull(bookmarkDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    bookmarkDialog.setListener(this);
    bookmarkDialog.show();
  }

  public void onClickCreateFolder() {
    DialogCreateFolder createFolder = new DialogCreateFolder(Objects.requireNonNull(getContext()), R.style.DialogTheme);
    Objects.requireNonNull(createFolder.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    createFolder.setListener(this);
    createFolder.show();
  }

  /**
   * Runs in one transaction so that list removals and Realm deletions stay together.
   */
  public void onClickDeleteItem() {
    realm.executeTransaction(realm1 -> {
      for (Bookmark bookmark : selectedItems) {
        if (bookmark instanceof RealmBookmarkItem) {
          RealmBookmarkItem item = (RealmBookmarkItem) bookmark;
          // Checking isValid and the list first skips entries already deleted, such as an item
          // removed with its folder earlier in the loop.
          if (item.isValid() && bookmarks.contains(bookmark)) {
            bookmarks.remove(bookmark);
            item.deleteFromRealm();
          }
        } else {
          // A folder's items are found by matching their parent to the folder title, so they are
          // deleted before the folder itself.
          RealmResults<RealmBookmarkItem> items = realm1.where(RealmBookmarkItem.class).equalTo("mParent", bookmark.getTitle()).findAll();
          if (items != null) {
            bookmarks.removeAll(items);
            items.deleteAllFromRealm();
          }
          // The folder row is matched by index rather than by title.
          RealmBookmarkFolder folder = realm1.where(RealmBookmarkFolder.class).equalTo("mIndex", bookmark.getIndex()).findFirst();
          if (folder != null) {
            if (bookmarks.contains(bookmark)) {
              bookmarks.remove(bookmark);
            }
            folder.deleteFromRealm();
          }
        }
      }
      // The placeholder is added after every deletion, so the list can still show an empty root.
      adapter.addInvisibleItem();
    });
    selectedItems.clear();
    selectedCount = 0;
    mRipDeleteItem.setVisibility(View.GONE);
    mBookmarkBottomBar.setVisibility(View.VISIBLE);
    // Deleting always leaves edit mode, since the flip only happens when the delete button is
    // shown in edit mode.
    editMode = !editMode;
    adapter.selectionMode = editMode;
    adapter.notifyDataSetChanged();
  }

  public void onClickEditBookmark() {
    editMode = !editMode;
    adapter.selectionMode = editMode;
    adapter.notifyDataSetChanged();
    if (editMode) {
      mBookmarkBottomBar.setVisibility(View.GONE);
      mRipDeleteItem.setVisibility(View.VISIBLE);
      // Uses the current selectedCount, which is 0 after a delete, so the button starts at "Delete
      // (0) item".
      String s = ConcatUtil.appendIntAndString(new StringBuilder().append("Delete ("), selectedCount, ") item");
      mTvDeleteItem.setText(s);
    } else {
      mBookmarkBottomBar.setVisibility(View.VISIBLE);
      mRipDeleteItem.setVisibility(View.GONE);
    }
  }

  @Override
  public void onItemSelected(Bookmark item) {
    if (selectedItems.contains(item)) {
      selectedItems.remove(item);
    }
    // The count drops even when the entry was not in selectedItems, so it can fall below zero.
    selectedCount--;
    String s = ConcatUtil.appendIntAndString(ConcatUtil.newBuilderWith("Delete ("), selectedCount, ") item");
    mTvDeleteItem.setText(s);
  }

  @Override
  public void onItemEdit(Context context, int theme, RealmBookmarkItem item, int position) {
    DialogEditBookmarkItem itemDialog = new DialogEditBookmarkItem(context, R.style.DialogTheme, item, position);
    Objects.requireNonNull(itemDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // If editing happened in edit mode, the whole list leaves selection mode; otherwise only the
    // row at the returned id is redrawn.
    itemDialog.setListener(id -> {
      if (editMode) {
        editMode = false;
        adapter.selectionMode = editMode;
        adapter.notifyDataSetChanged();
        mRipDeleteItem.setVisibility(View.GONE);
        mBookmarkBottomBar.setVisibility(View.VISIBLE);
      } else {
        adapter.notifyItemChanged(id);
      }
    });
    itemDialog.show();
  }

  @Override
  public void onFolderEdit(Context context, int theme, RealmBookmarkFolder folder) {
    DialogEditBookmarkFolder editBookmarkFolder = new DialogEditBookmarkFolder(context, R.style.DialogTheme, folder);
    Objects.requireNonNull(editBookmarkFolder.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    editBookmarkFolder.setListener(() -> {
      if (editMode) {
        editMode = false;
        adapter.selectionMode = editMode;
        adapter.notifyDataSetChanged();
        mRipDeleteItem.setVisibility(View.GONE);
        mBookmarkBottomBar.setVisibility(View.VISIBLE);
      }
    });
    editBookmarkFolder.show();
  }

  @Override
  public void onFolderCreated(String folderName) {
    RealmBookmarkFolder folder = new RealmBookmarkFolder(folderName);
    realm.executeTransaction(realm1 -> {
      // Takes the highest folder index plus one; with a max of 4 the new folder gets 5, and with
      // no folders max is null, so it gets 0.
      Number max = realm1.where(RealmBookmarkFolder.class).max("mIndex");
      int nextIndex = (max == null) ? 0 : max.intValue() + 1;
      folder.setIndex(nextIndex);
      RealmResults<RealmBookmarkFolder> allFolder = realm1.where(RealmBookmarkFolder.class).findAll();
      if (allFolder.size() > 0) {
        RealmBookmarkFolder lastFolder = allFolder.get(allFolder.size() - 1);
        // The new folder goes after the last folder; an open folder shows its items under it, so
        // those rows are skipped.
        int position = bookmarks.indexOf(lastFolder);
        RealmBookmarkFolder folderAt = (RealmBookmarkFolder) bookmarks.get(position);
        if (folderAt.isOpen()) {
          // An open folder shows its items below it, so insert after them
          int count = realm1.where(RealmBookmarkItem.class).equalTo("mParent", folderAt.getTitle()).findAll().size();
          realm1.insertOrUpdate(folder);
          RealmBookmarkFolder f = realm1.where(RealmBookmarkFolder.class).equalTo("mIndex", folder.getIndex()).findFirst();
          // For example, with the last folder at position 2 holding 3 items, the new folder goes
          // in at 2 + 3 + 1 = 6.
          bookmarks.add(position + count + 1, f);
          adapter.notifyItemInserted(position + count + 1);
        } else {
          realm1.insertOrUpdate(folder);
          RealmBookmarkFolder f = realm1.where(RealmBookmarkFolder.class).equalTo("mIndex", folder.getIndex()).findFirst();
          bookmarks.add(position + 1, f);
          adapter.notifyItemInserted(position + 1);
        }
      } else {
        // With no folders yet the new folder heads the list.
        realm1.insertOrUpdate(folder);
        RealmBookmarkFolder f = realm1.where(RealmBookmarkFolder.class).equalTo("mIndex", folder.getIndex()).findFirst();
        bookmarks.add(0, f);
        adapter.notifyItemInserted(0);
      }
    });
    // Called after the transaction, so the placeholder stays in the list next to the new folder.
    adapter.addInvisibleItem();
  }

  @Override
  public void onBookmarkAdded(String title, String url) {
    // The placeholder is removed first so it does not sit among real items once this one is added.
    adapter.removeInvisibleItem();
    RealmBookmarkItem bookmarkItem = new RealmBookmarkItem(title, url);
    try {
      URL uri = new URL(url);
      bookmarkItem.setHost(uri.getHost());
    } catch (MalformedURLException e) {
      bookmarkItem.setHost(url);
      e.printStackTrace();
    }
    realm.executeTransaction(realm1 -> {
      // Item indexes are counted apart from folder indexes: max 7 gives 8, and no items gives 0.
      Number max = realm1.where(RealmBookmarkItem.class).max("mIndex");
      int nextIndex = (max == null) ? 0 : max.intValue() + 1;

      bookmarkItem.setIndex(nextIndex);
      realm1.insertOrUpdate(bookmarkItem);
      RealmBookmarkItem item = realm1.where(RealmBookmarkItem.class).equalTo("mIndex", bookmarkItem.getIndex()).findFirst();
      bookmarks.add(item);
    });
    // The item was appended inside the transaction, so its row is the last position.
    adapter.notifyItemInserted(bookmarks.size() - 1);
  }

  @Override
  public void onItemOptionsClick(RealmBookmarkItem itemBookmark, int index, AppCompatImageView imageView) {
    BookmarkPopup popup = new BookmarkPopup(getContext());
    popup.setListener(new ClearBookmarkAction(this, itemBookmark, index));
    // The popup is shifted 130 dp left and 40 dp up from the options icon, converted to pixels for
    // the screen.
    popup.createPopup().showAsDropDown(imageView, -AppUtils.dpToPx(130.0F), -AppUtils.dpToPx(40.0F));
  }

  public interface BookmarkListener {

  }
}
