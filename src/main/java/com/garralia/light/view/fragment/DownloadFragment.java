/*
 * Shows the download records stored in Realm as a list and handles the actions on each row. The
 * Realm instance opened in onCreateView is shared by every method and closed in onDestroyView, so
 * queries only work between those two calls. onResume prunes records whose files are gone. It then
 * builds a fresh adapter on the newest-first results. Clear and option actions later act on that
 * adapter's items by position, and opening a file goes through AppUtils.
 */
package com.garralia.light.view.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.adapter.RealmDownloadItemAdapter;
import com.garralia.light.item.RealmDownloadItem;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.DownloadMenuHandler;
import unnamed.DownloadPopupMenu;

public class DownloadFragment extends Fragment implements RealmDownloadItemAdapter.DownloadActionListener {

    /**
     * Replaced on every onResume; onClearDownloadClicked reads and deletes through its items list,
     * so it must be set before a clear action arrives.
     */
    public RealmDownloadItemAdapter adapter;

    /**
     * Filled by ButterKnife.bind through DownloadFragment_ViewBinding from the rc_download view.
     */
    public RecyclerView mRvDownload;

    /**
     * Open from onCreateView until onDestroyView; every query and transaction here goes through
     * it.
     */
    public Realm realm;

    public RealmDownloadItemAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDownloadContentClicked(String path, String fileName) {
        // The extension is taken from the file name rather than from the path, so the apk or
        // xapk check depends only on the name.
        if (TextUtils.equals(AppUtils.getFileExtension(fileName), "apk")
                || TextUtils.equals(AppUtils.getFileExtension(fileName), "xapk")) {

            // From API 26, installing packages needs the per-app unknown-sources permission.
            // Without it the user is sent to its settings screen and the file is not opened in
            // this call, so another tap is needed after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // requireNonNull throws if the fragment is no longer attached to a context.
                if (!Objects.requireNonNull(getContext()).getPackageManager().canRequestPackageInstalls()) {
                    AppUtils.openUnknownSourcesSettings(getContext());
                } else {
                    AppUtils.openFile(getContext(), path, fileName);
                }
            } else {
                AppUtils.openFile(getContext(), path, fileName);
            }
        } else {
            AppUtils.openFile(getContext(), path, fileName);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_downlad, container, false);
        ButterKnife.bind(this, rootView);
        realm = Realm.getInstance(AppUtils.getRealmConfiguration());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sorted by mIndex descending, so higher indexes appear first; this same live result set
        // is later handed to the adapter.
        RealmResults<RealmDownloadItem> results = realm.where(RealmDownloadItem.class).sort("mIndex", Sort.DESCENDING).findAll();

        // Remove records whose file no longer exists, and the last remaining entry for that date
        for (RealmDownloadItem realmDownloadItem : results) {
            // Records with an empty path have no file to check and are kept.
            if (!TextUtils.equals("", realmDownloadItem.getPath())) {
                String dateDownload = realmDownloadItem.getDateDownload();
                File file = new File(realmDownloadItem.getPath());
                if (!file.exists()) {
                    // Each missing file gets its own transaction, run on this thread before the
                    // loop moves on.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Looks the record up again by path inside the transaction;
                            // requireNonNull throws if no record matches.
                            Objects.requireNonNull(realm.where(RealmDownloadItem.class).equalTo("mPath", realmDownloadItem.getPath()).findFirst()).deleteFromRealm();
                            // contains matches any record whose date text includes dateDownload,
                            // not only exact matches.
                            RealmResults<RealmDownloadItem> sameDateItems = DownloadFragment.this.realm.where(RealmDownloadItem.class)
                                    .contains("mDateDownload", dateDownload)
                                    .findAll();
                            // Example: if deleting the missing file leaves exactly one matching
                            // record, that record goes too; with two or more left, nothing more is
                            // deleted.
                            if (sameDateItems.size() == 1) {
                                sameDateItems.deleteFirstFromRealm();
                            }
                        }
                    });
                }
            }
        }

        // A new layout manager and adapter are attached on each resume, so the list reflects the
        // pruning just done.
        mRvDownload.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RealmDownloadItemAdapter(results);
        // Routes row clicks back to this fragment's three callbacks.
        adapter.listener = this;
        mRvDownload.setAdapter(adapter);
    }

    @Override
    public void onClearDownloadClicked(long downloadId, int position) {
        // The system download is removed first; the Realm record is deleted afterwards in a
        // separate step.
        DownloadManager downloadManager = (DownloadManager) Objects.requireNonNull(getContext()).getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.remove(downloadId);

        // Counts records whose date text contains the date of the clicked row, read from
        // adapter.items by position.
        int size = realm.where(RealmDownloadItem.class).contains("mDateDownload", adapter.items.get(position).getDateDownload()).findAll().size();
        if (size == 2) {
            // Two entries share this date, so remove this one together with the one above it
            final int startPosition = position - 1;
            realm.executeTransaction(realm -> {
                for (int i = 0; i < 2; i++) {
                    adapter.items.deleteFromRealm(startPosition);
                    adapter.notifyItemRemoved(startPosition);
                    // Rebinds the rows from the removal point to the end so their positions stay
                    // current.
                    adapter.notifyItemRangeChanged(startPosition, adapter.items.size());
                }
            });
        } else {
            realm.executeTransaction(realm -> {
                // Deletes only the clicked row; the adapter is notified inside the transaction,
                // right after the deletion.
                adapter.items.deleteFromRealm(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.items.size());
            });
        }
    }

    @Override
    public void onOptionsClicked(RealmDownloadItem item, int position, AppCompatImageView imageView) {
        // The popup menu gets a handler bound to this fragment, the clicked item and its position.
        DownloadPopupMenu downloadPopupMenu = new DownloadPopupMenu(getContext());
        downloadPopupMenu.listener = new DownloadMenuHandler(this, item, position);

        View popupView = ((LayoutInflater) downloadPopupMenu.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_download, null);

        // The popup size is fixed at 160 by 150 dp, converted to pixels.
        downloadPopupMenu.popup = new PopupWindow(popupView, AppUtils.dpToPx(160.0F), AppUtils.dpToPx(150.0F));
        downloadPopupMenu.popup.setOutsideTouchable(true);


        ((TextView) popupView.findViewById(R.id.tv_delete)).setOnClickListener(downloadPopupMenu::onDeleteClicked);
        ((TextView) popupView.findViewById(R.id.tv_open)).setOnClickListener(downloadPopupMenu::onOpenClicked);
        ((TextView) popupView.findViewById(R.id.tv_share)).setOnClickListener(downloadPopupMenu::onShareClicked);


        // Negative offsets shift the popup 130 dp left and 40 dp up from the options icon it is
        // anchored to.
        downloadPopupMenu.popup.showAsDropDown(imageView, -AppUtils.dpToPx(130.0F), -AppUtils.dpToPx(40.0F));
    }
}
