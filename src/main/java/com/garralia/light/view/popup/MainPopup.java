/*
 * Builds the browser's main settings menu as a PopupWindow. createPopup inflates the layout, binds
 * views with ButterKnife and sizes the window by screen orientation. It then opens a Realm to
 * check whether the listener's current url is bookmarked, and sets the icons for bookmark, back,
 * forward and find-in-page. Each entry forwards to a MainPopupListener method and dismisses the
 * menu, and the Realm stays open until the dismiss listener closes it. setListener must come
 * before createPopup, because the url is read only once, at creation.
 */
package com.garralia.light.view.popup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.activity.SettingActivity;
import com.garralia.light.item.RealmBookmarkItem;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import unnamed.AppUtils;

/**
 * 浏览器主界面的设置中心菜单
 **/
public class MainPopup {
    public PopupWindow popupWindow;
    public AppCompatImageView mIvAddToBookmark;
    public AppCompatImageView mIvBack;
    public AppCompatImageView mIvForward;
    public AppCompatImageView mIvReload;
    public TextView mTvNewTab;
    public TextView mTvNewIncognitoTab;
    public TextView mTvBookmark;
    public TextView mTvAddToHomePage;
    public TextView mTvHistory;
    public TextView mTvDownload;
    public TextView mTvShare;
    public TextView mTvDesktopSite;
    public AppCompatImageView mIvDesktopSite;
    public TextView mTvSettings;
    public TextView mTvFindInPage;
    public ScrollView mScrollview;
    public MainPopupListener listener;
    public Context context;
    /**
     * Shown as the check icon and flipped by its menu entry, which passes the new value to the
     * listener.
     */
    public boolean desktopSite;
    /**
     * Managed result of the lookup in createPopup, or null when no stored bookmark has this url.
     * It stays usable only while realm is open.
     */
    public RealmBookmarkItem bookmarkItem;
    public String url;
    /**
     * Opened anew on each createPopup call and closed when the menu is dismissed.
     */
    public Realm realm;

    public MainPopup(Context context, boolean desktopSite) {
        this.context = context;
        this.desktopSite = desktopSite;
    }

    public PopupWindow createPopup(boolean canBack, boolean canForward, boolean canFindInPage) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_setting, null);
        ButterKnife.bind(this, view);
        if (desktopSite == true) {
            mIvDesktopSite.setVisibility(View.VISIBLE);
        } else {
            mIvDesktopSite.setVisibility(View.GONE);
        }
        // Portrait gives a 250 by 565 dp window with its scroll bar hidden; landscape cuts the
        // height to 315 dp and shows the bar.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            popupWindow = new PopupWindow(view, AppUtils.dpToPx(250.0F), AppUtils.dpToPx(565.0F));
            mScrollview.setVerticalScrollBarEnabled(false);
        } else {
            popupWindow = new PopupWindow(view, AppUtils.dpToPx(250.0F), AppUtils.dpToPx(315.0F));
            mScrollview.setVerticalScrollBarEnabled(true);
        }
        popupWindow.setOutsideTouchable(true);
        // Registered before the Realm is opened; it checks that the Realm was set and is still
        // open before closing it.
        popupWindow.setOnDismissListener(() -> {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        });
        realm = Realm.getInstance(AppUtils.getRealmConfiguration());
        // Without a listener, url stays null and the query below looks for a bookmark whose mUrl
        // equals null.
        if (listener != null) {
            url = listener.getUrl();
        }
        // The lookup runs inside a write transaction on the new Realm. findFirst returns the first
        // matching bookmark or null, which picks the filled or empty bookmark icon.
        realm.executeTransaction(realm -> {
            bookmarkItem = realm.where(RealmBookmarkItem.class).equalTo("mUrl", url).findFirst();
        });
        if (bookmarkItem != null) {
            Glide.with(context).load(R.drawable.ic_addtobookmark_added).into(mIvAddToBookmark);
        } else {
            Glide.with(context).load(R.drawable.ic_addtobookmark).into(mIvAddToBookmark);
        }
        if (canBack == true) {
            Glide.with(context).load(R.drawable.ic_can_back_page).into(mIvBack);
        } else {
            Glide.with(context).load(R.drawable.ic_can_not_back_page).into(mIvBack);
        }
        if (canForward == true) {
            Glide.with(context).load(R.drawable.ic_can_next_page).into(mIvForward);
        } else {
            Glide.with(context).load(R.drawable.ic_can_not_next_page).into(mIvForward);
        }
        if (canFindInPage == true) {
            mTvFindInPage.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            mTvFindInPage.setTextColor(context.getResources().getColor(R.color.grey));
        }
        // Back, forward and find-in-page use the flags passed to createPopup. When a flag is
        // false, a tap does nothing and the menu stays open.
        mIvBack.setOnClickListener(v -> {
            if (listener != null) {
                if (canBack == true) {
                    listener.onBack();
                    popupWindow.dismiss();
                }
            }
        });
        mIvForward.setOnClickListener(v -> {
            if (listener != null) {
                if (canForward == true) {
                    listener.onForward();
                    popupWindow.dismiss();
                }
            }
        });
        // Toggles the bookmark. With no bookmark, the listener adds one and the icon turns filled,
        // while bookmarkItem stays null. With one, the listener hears of the removal inside the
        // transaction before deleteFromRealm, while the item is still valid. The item is then
        // deleted even if no listener is set.
        mIvAddToBookmark.setOnClickListener(v -> {
            if (bookmarkItem == null) {
                if (listener != null) {
                    listener.onAddBookmark();
                    Glide.with(context).load(R.drawable.ic_addtobookmark_added).into(mIvAddToBookmark);
                }
            } else {
                Glide.with(context).load(R.drawable.ic_addtobookmark).into(mIvAddToBookmark);
                realm.executeTransaction(realm -> {
                    if (listener != null) {
                        listener.onBookmarkRemove(bookmarkItem, true);
                    }
                    bookmarkItem.deleteFromRealm();
                });
            }
            popupWindow.dismiss();
        });
        mIvReload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload();
            }
            popupWindow.dismiss();
        });
        mTvNewTab.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNewTab();
            }
            popupWindow.dismiss();
        });
        mTvNewIncognitoTab.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNewIncognitoTab();
            }
            popupWindow.dismiss();
        });
        mTvBookmark.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBookmark();
            }
            popupWindow.dismiss();
        });
        mTvAddToHomePage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddToHomePage();
            }
            popupWindow.dismiss();
        });
        mTvHistory.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistory();
            }
            popupWindow.dismiss();
        });
        mTvDownload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownload();
            }
            popupWindow.dismiss();
        });
        mTvFindInPage.setOnClickListener(v -> {
            if (listener != null) {
                if (canFindInPage == true) {
                    listener.onFindInPage();
                    popupWindow.dismiss();
                }
            }
        });
        mTvShare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShare();
            }
            popupWindow.dismiss();
        });
        mTvDesktopSite.setOnClickListener(v -> {
            // Flips the field before notifying, so the listener gets the new value; for example,
            // false becomes true and the check icon is shown.
            desktopSite = !desktopSite;
            if (desktopSite == true) {
                mIvDesktopSite.setVisibility(View.VISIBLE);
            } else {
                mIvDesktopSite.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onDesktopSiteToggle(desktopSite);
            }
            popupWindow.dismiss();
        });
        mTvSettings.setOnClickListener(v -> {
            // Opens SettingActivity straight from the popup's context and needs no listener.
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
            popupWindow.dismiss();
        });
        return popupWindow;
    }

    public void setListener(MainPopupListener listener) {
        this.listener = listener;
    }

    public interface MainPopupListener {
        /**
         * Read once in createPopup to look up a bookmark with the same url.
         */
        String getUrl();

        void onAddBookmark();

        /**
         * This class always passes true and calls it inside a Realm write transaction, before the
         * item is deleted.
         */
        void onBookmarkRemove(RealmBookmarkItem item, boolean shouldFindInHistory);

        void onReload();

        void onBack();

        void onForward();

        void onHistory();

        void onAddToHomePage();

        void onNewTab();

        void onNewIncognitoTab();

        void onBookmark();

        void onDownload();

        void onShare();

        void onFindInPage();

        void onDesktopSiteToggle(boolean enabled);
    }
}
