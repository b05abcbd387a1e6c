/*
 * Builds the menu for one history entry. createPopup inflates the layout, ButterKnife fills the
 * TextView fields, and each entry's handler casts the listener to HistoryAction to reach its
 * fragment, item and position. Clear-all and delete act on the HistoryFragment's Realm data. The
 * open entries pass the entry's uri through the fragment's callback, cast to MainPagerAdapter, to
 * its page listener. The listener is read on each tap, so setListener only has to come before a
 * tap.
 */
package com.garralia.light.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.view.fragment.HistoryFragment;

import io.realm.Realm;

import unnamed.AppUtils;
import unnamed.HistoryAction;
import unnamed.MainPagerAdapter;

/**
 * 历史记录列表项菜单
 **/
public class HistoryPopup {
    public PopupWindow popupWindow;
    public TextView mTvClear;
    public TextView mTvOpenNewTab;
    public TextView mTvOpenPrivateTab;
    public TextView mTvDelete;
    public HistoryPopupListener listener;
    public Context context;

    public HistoryPopup(Context context) {
        this.context = context;
    }

    public PopupWindow createPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_history, null);
        ButterKnife.bind(this, view);
        // Sized 160 by 200 dp, shorter than the bookmark menu, which has an extra edit entry.
        popupWindow = new PopupWindow(view, AppUtils.dpToPx(160.0F), AppUtils.dpToPx(200.0F));
        popupWindow.setOutsideTouchable(true);
        mTvClear.setOnClickListener(v -> {
            if (listener != null) {
                ((HistoryAction) listener).clearAll();
            }
            popupWindow.dismiss();
        });
        mTvOpenNewTab.setOnClickListener(v -> {
            if (listener != null) {
                HistoryAction action = (HistoryAction) listener;
                if (action.fragment.listener != null) {
                    HistoryFragment.HistoryListener callback = action.fragment.listener;
                    // The uri is read only after the callback check passes, so a null callback
                    // just dismisses the menu.
                    String uri = action.item.getUri();
                    MainPagerAdapter.PageActionListener pageActionListener = ((MainPagerAdapter) callback).listener;
                    if (pageActionListener != null) {
                        pageActionListener.onUrlOpenInTab(uri);
                    }
                }
            }
            popupWindow.dismiss();
        });
        mTvOpenPrivateTab.setOnClickListener(v -> {
            if (listener != null) {
                HistoryAction action = (HistoryAction) listener;
                if (action.fragment.listener != null) {
                    HistoryFragment.HistoryListener callback = action.fragment.listener;
                    String uri = action.item.getUri();
                    MainPagerAdapter.PageActionListener pageActionListener = ((MainPagerAdapter) callback).listener;
                    if (pageActionListener != null) {
                        pageActionListener.onUrlOpen(uri);
                    }
                }
            }
            popupWindow.dismiss();
        });
        // Picks one of two HistoryAction delete paths by counting the stored entries that match
        // the tapped row's visit date.
        mTvDelete.setOnClickListener(v -> {
            if (listener != null) {
                HistoryAction action = (HistoryAction) listener;
                // exactly two stored entries match this visit date
                if (action.fragment.realm.where(RealmHistoryItem.class)
                        .contains("mDateVisited",
                        action.fragment.getAdapter().items.get(action.position).getDateVisited()).findAll().size()
                        == 2) {
                    // Realm's contains is a substring match, so the count covers every stored
                    // entry whose mDateVisited includes this date. With a count of 2, the previous
                    // index goes to deleteWithPrevious; for example, a tap on row 5 passes 4.
                    int previousPosition = action.position - 1;
                    action.fragment.realm.executeTransaction(transactionRealm -> action.deleteWithPrevious(previousPosition, transactionRealm));
                } else {
                    Realm realm = action.fragment.realm;
                    // The position is copied at click time and used inside the write transaction,
                    // which runs deleteItem on the transaction's Realm.
                    int position = action.position;
                    realm.executeTransaction(transactionRealm -> action.deleteItem(position, transactionRealm));
                }
            }
            popupWindow.dismiss();
        });
        return popupWindow;
    }

    public void setListener(HistoryPopupListener listener) {
        this.listener = listener;
    }

    public interface HistoryPopupListener {
    }
}
