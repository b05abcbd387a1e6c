/*
 * Hosts a ViewPager driven by MainPagerAdapter and linked to a tab layout, and bridges the pager's
 * pages to an outside UrlListener. URL actions arriving through PageActionListener are relayed to
 * that listener. The update and refresh methods reach into the adapter's bookmark, history and
 * download fragments. Anything touching the pager needs onCreateView to have run first; until then
 * the update and refresh methods find a null adapter and do nothing.
 */
package com.garralia.light.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.view.toolbar.CustomTabLayout;

import unnamed.MainPagerAdapter;

public class InformationViewPagerFragment extends Fragment implements MainPagerAdapter.PageActionListener {

    public MainPagerAdapter pagerAdapter;
    public UrlListener listener;

    public CustomTabLayout mTlTitle;
    public ViewPager mViewPager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        ButterKnife.bind(this, rootView);
        // The pages live in this fragment's own child manager, and this fragment registers for the
        // pages' URL callbacks.
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        pagerAdapter.listener = this;

        mViewPager.setAdapter(pagerAdapter);

        mTlTitle.setViewPager(mViewPager);

        return rootView;
    }

    public void setListener(UrlListener listener) {
        this.listener = listener;
    }

    /**
     * Forwarded only when the bookmark page and its adapter exist; otherwise the change is
     * dropped.
     */
    public void updateBookmark(RealmBookmarkItem realmBookmarkItem, boolean isContain) {
        if (pagerAdapter != null) {
            if (pagerAdapter.bookmarkFragment != null && pagerAdapter.bookmarkFragment.getAdapter() != null) {
                pagerAdapter.bookmarkFragment.updateItemSelection(realmBookmarkItem, isContain);
            }
        }
    }

    public void showBookmarkPage() {
        // Page index 1; history is 0 and downloads are 2.
        mViewPager.setCurrentItem(1, true);
    }

    public void showHistoryPage() {
        mViewPager.setCurrentItem(0, true);
    }

    public void showDownloadPage() {
        mViewPager.setCurrentItem(2, true);
    }

    public void refreshHistoryPage() {
        if (pagerAdapter != null) {
            if (pagerAdapter.historyFragment != null && pagerAdapter.historyFragment.getAdapter() != null) {
                // Rebinds every row from the adapter's current data; nothing is queried again.
                pagerAdapter.historyFragment.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void refreshDownloadPage() {
        if (pagerAdapter != null) {
            if (pagerAdapter.downloadFragment != null && pagerAdapter.downloadFragment.getAdapter() != null) {
                pagerAdapter.downloadFragment.getAdapter().notifyDataSetChanged();
            }
        }
    }


    /**
     * Each relay does nothing while no UrlListener is set.
     */
    @Override
    public void onUrlOpen(String url) {
        if (listener != null) {
            listener.onOpenUrlInPrivateTab(url);
        }
    }

    @Override
    public void onUrlOpenInTab(String url) {
        if (listener != null) {
            listener.onOpenUrlInBackground(url);
        }
    }

    @Override
    public void onUrlLoad(String url) {
        if (listener != null) {
            listener.onLoadUrl(url);
        }
    }


    /**
     * Implemented by whoever hosts this fragment and set through setListener.
     */
    public interface UrlListener {
        void onOpenUrlInPrivateTab(String url);

        void onOpenUrlInBackground(String url);

        void onLoadUrl(String url);
    }
}
