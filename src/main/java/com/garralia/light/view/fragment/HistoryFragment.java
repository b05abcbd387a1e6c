/*
 * Shows browsing history from Realm as a newest-first list and relays the actions on each row. The
 * Realm opened in onCreateView backs the live results given to the adapter and is closed in
 * onDestroyView. URL clicks go through the listener, which must be a MainPagerAdapter, to that
 * adapter's page listener; option clicks open a HistoryPopup.
 */
package com.garralia.light.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.adapter.RealmHistoryItemAdapter;
import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.view.popup.HistoryPopup;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import unnamed.AppUtils;
import unnamed.HistoryAction;
import unnamed.MainPagerAdapter;

public class HistoryFragment extends Fragment implements RealmHistoryItemAdapter.HistoryActionListener {


    public RecyclerView mRvHistory;

    /**
     * Open between onCreateView and onDestroyView; the adapter's results depend on it.
     */
    public Realm realm;
    public RealmHistoryItemAdapter adapter;
    /**
     * Typed as the empty HistoryListener interface, but onUrlClicked casts it to MainPagerAdapter.
     */
    public HistoryListener listener;

    @Override
    public void onUrlClicked(String url) {
        if (listener != null) {
            // The cast throws ClassCastException if listener is set to anything other than a
            // MainPagerAdapter.
            MainPagerAdapter.PageActionListener pageActionListener = ((MainPagerAdapter) listener).listener;
            if (pageActionListener != null) {
                // The URL is forwarded as onUrlLoad; when InformationViewPagerFragment is the
                // page listener, this ends in UrlListener.onLoadUrl.
                pageActionListener.onUrlLoad(url);
            }
        }
    }


    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface HistoryListener {

    }


    public RealmHistoryItemAdapter getAdapter() {
        return adapter;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_history, container, false);
        ButterKnife.bind(this, rootView);
        realm = Realm.getInstance(AppUtils.getRealmConfiguration());
        // Queried once, so later changes reach the list only through Realm's live results.
        RealmResults<RealmHistoryItem> results = realm.where(RealmHistoryItem.class).sort("mIndex", Sort.DESCENDING).findAll();

        mRvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RealmHistoryItemAdapter(getContext(), results);
        adapter.listener = this;
        mRvHistory.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onOptionsClicked(RealmHistoryItem item, int position, AppCompatImageView imageView) {
        HistoryPopup historyPopup = new HistoryPopup(getContext());
        historyPopup.setListener(new HistoryAction(this, item, position));

        // Opens the menu 130 dp left and 40 dp up from the options icon, the same placement as the
        // download list.
        historyPopup.createPopup().showAsDropDown(imageView, -AppUtils.dpToPx(130.0F), -AppUtils.dpToPx(40.0F));
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }
}
