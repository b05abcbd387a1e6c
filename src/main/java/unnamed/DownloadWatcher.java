/*
 * Follows one system download while it runs. start() posts it on the given handler; each run asks
 * the DownloadManager for the download's row by its id and writes the progress, the total size,
 * the bytes per second since the last look and the state into the RealmDownloadItem with that id,
 * then looks again a second later. It stops once the download has succeeded (marked Downloaded at
 * 100%) or failed, or when the DownloadManager no longer knows the id because the download was
 * cleared. A download that has no stored item, such as an image saved into Pictures, is only
 * followed.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import com.garralia.light.item.RealmDownloadItem;

import io.realm.Realm;

public class DownloadWatcher implements Runnable {
    /**
     * Time between two looks, in milliseconds.
     */
    public static final long INTERVAL = 1000L;

    public final Context context;
    public final long downloadId;
    public final Handler handler;
    /**
     * Bytes the download had at the last look, to work out its speed.
     */
    public long lastBytes;

    public DownloadWatcher(Context context, long downloadId, Handler handler) {
        this.context = context;
        this.downloadId = downloadId;
        this.handler = handler;
    }

    public void start() {
        handler.post(this);
    }

    @Override
    public void run() {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        int status;
        long bytes;
        long total;
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (!cursor.moveToFirst()) {
                return;
            }
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            bytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        }
        int speed = (int) ((bytes - lastBytes) * 1000L / INTERVAL);
        lastBytes = bytes;

        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(transactionRealm -> {
                RealmDownloadItem item = transactionRealm.where(RealmDownloadItem.class).equalTo("mId", downloadId).findFirst();
                if (item == null) {
                    return;
                }
                // The total stays unknown (-1) until the server has told it.
                if (total > 0) {
                    item.setSize(total);
                    item.setProgress((int) (bytes * 100L / total));
                }
                item.setCurrentSpeed(speed);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    item.setProgress(100);
                    item.setState(RealmDownloadItem.STATE_DOWNLOADED);
                } else if (status != DownloadManager.STATUS_FAILED) {
                    item.setState(RealmDownloadItem.STATE_DOWNLOADING);
                }
            });
        }

        if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
            handler.postDelayed(this, INTERVAL);
        }
    }
}
