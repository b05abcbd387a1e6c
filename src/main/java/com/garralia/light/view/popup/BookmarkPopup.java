/*
 * Builds the long-press menu for one bookmark as a PopupWindow. createPopup inflates the layout,
 * lets ButterKnife fill the TextView fields, and wires each entry to an action on the bookmark
 * list. Every handler reads the listener field at click time and casts it to ClearBookmarkAction,
 * then uses its fragment, item and position to reach the BookmarkFragment's state. The open-in-tab
 * entries go on through the fragment's callback to MainPagerAdapter's page listener. popupWindow
 * is only set inside createPopup, so it must be called before showing.
 */
package com.garralia.light.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.view.fragment.BookmarkFragment;

import io.realm.Realm;

import unnamed.AppUtils;
import unnamed.ClearBookmarkAction;
import unnamed.DeleteBookmarkTransaction;
import unnamed.MainPagerAdapter;

/**
 * 书签编辑菜单
 **/
public class BookmarkPopup {
    public PopupWindow popupWindow;
    public TextView mTvClear;
    public TextView mTvOpenNewTab;
    public TextView mTvOpenPrivateTab;
    public TextView mTvEdit;
    public TextView mTvDelete;
    /**
     * Only null is checked here; any non-null value must be a ClearBookmarkAction, or the cast in
     * each handler throws ClassCastException.
     */
    public BookmarkPopupListener listener;
    public Context context;

    public BookmarkPopup(Context context) {
        this.context = context;
    }

    public PopupWindow createPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are dropped and the size given
        // to the PopupWindow below decides how big the menu is.
        View view = layoutInflater.inflate(R.layout.layout_popup_bookmark, null);
        // Must run before the click listeners are set, because it fills the mTv fields they use.
        ButterKnife.bind(this, view);
        popupWindow = new PopupWindow(view, AppUtils.dpToPx(160.0F), AppUtils.dpToPx(250.0F));
        popupWindow.setOutsideTouchable(true);
        // Each handler dismisses the popup whether or not a listener is set.
        mTvClear.setOnClickListener(v -> {
            if (listener != null) {
                ((ClearBookmarkAction) listener).clearAll();
            }

            popupWindow.dismiss();
        });
        mTvOpenNewTab.setOnClickListener(v -> {
            if (listener != null) {
                ClearBookmarkAction action = (ClearBookmarkAction) listener;
                // A null callback skips opening and only dismisses; a non-null one must be a
                // MainPagerAdapter for the cast on the next lines to hold.
                if (action.fragment.listener != null) {
                    BookmarkFragment.BookmarkListener callback = action.fragment.listener;
                    String url = action.item.getUrl();
                    MainPagerAdapter.PageActionListener pageActionListener = ((MainPagerAdapter) callback).listener;
                    if (pageActionListener != null) {
                        pageActionListener.onUrlOpenInTab(url);
                    }
                }
            }

            popupWindow.dismiss();
        });
        mTvOpenPrivateTab.setOnClickListener(v -> {
            if (listener != null) {
                ClearBookmarkAction action = (ClearBookmarkAction) listener;
                if (action.fragment.listener != null) {
                    BookmarkFragment.BookmarkListener callback = action.fragment.listener;
                    String url = action.item.getUrl();
                    MainPagerAdapter.PageActionListener pageActionListener = ((MainPagerAdapter) callback).listener;
                    if (pageActionListener != null) {
                        pageActionListener.onUrlOpen(url);
                    }
                }
            }

            popupWindow.dismiss();
        });
        mTvEdit.setOnClickListener(v -> {
            if (listener != null) {
                ClearBookmarkAction action = (ClearBookmarkAction) listener;
                BookmarkFragment fragment = action.fragment;
                fragment.onItemEdit(fragment.getContext(), R.style.DialogTheme, action.item, action.position);
            }

            popupWindow.dismiss();
        });
        mTvDelete.setOnClickListener(v -> {
            if (listener != null) {
                ClearBookmarkAction action = (ClearBookmarkAction) listener;
                Realm realm = action.fragment.realm;
                RealmBookmarkItem item = action.item;
                // The stored bookmark is deleted first, then the same index is dropped from the
                // fragment's list and the adapter is told. position must still index this item in
                // the list, and notifying after the remove keeps the adapter's count equal to the
                // list size.
                realm.executeTransaction(new DeleteBookmarkTransaction(item));
                action.fragment.bookmarks.remove(action.position);
                action.fragment.getAdapter().notifyItemRemoved(action.position);
                action.fragment.getAdapter().addInvisibleItem();
            }

            popupWindow.dismiss();
        });
        return popupWindow;
    }

    public void setListener(BookmarkPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; it only types the field, and the handlers depend on the runtime class
     * being ClearBookmarkAction.
     */
    public interface BookmarkPopupListener {
    }
}
