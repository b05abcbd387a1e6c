/*
 * Handles a DownloadManager broadcast for a finished download. It looks up the download's row by
 * id, and only when the status is successful does it mark the matching RealmDownloadItem as
 * downloaded with its date, time, size and local path, then tell an optional listener. The Realm
 * instance is opened per broadcast and closed in a finally block, and the listener is called only
 * after that transaction has run.
 */
package com.garralia.light.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.garralia.light.item.RealmDownloadItem;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtils;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = DownloadBroadcastReceiver.class.getSimpleName();

    public DownloadListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // Broadcasts without the id extra get the -1 default and are ignored.
        if (downloadId == -1) {
            return;
        }

        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));

        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);

            // Failed or still-pending downloads leave the stored item untouched and notify no
            // listener.
            if(status == DownloadManager.STATUS_SUCCESSFUL) {
                String uriString = cursor.getString(cursor
                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                long size = cursor.getLong(cursor
                        .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // A one-element array lets the transaction lambda hand the title back, since a
                // captured local must be effectively final.
                final String[] title = new String[1];
                title[0] = "";

                String path = Uri.parse(uriString).getPath();

                Realm downloadRealm = Realm.getInstance(AppUtils.getRealmConfiguration());

                try {
                    downloadRealm.executeTransaction(realm -> {

                        RealmDownloadItem item = realm.where(RealmDownloadItem.class).equalTo("mId", downloadId).findFirst();

                        // If no item has this id, nothing is written and the listener still fires
                        // with an empty title.
                        if (item != null) {

                            Date date = new Date();

                            item.setDateDownload(AppUtils.formatDate(date));
                            // The pattern gives 24-hour time with an AM/PM marker, e.g. 14:05 PM.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm aaa");
                            System.out.println(simpleDateFormat.format(date));
                            item.setTimeDownload(simpleDateFormat.format(date));
                            item.setSize(size);
                            item.setPath(path);
                            item.setState("Downloaded");
                            item.setProgress(100);

                            title[0] = item.getTitle();
                        }
                    });
                }
                finally {
                    downloadRealm.close();
                }

                if (listener != null) {
                    listener.onDownloadFinished(title[0], path);
                }
            }
        }
        cursor.close();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {

        void onDownloadFinished(String title, String path);
    }
}
