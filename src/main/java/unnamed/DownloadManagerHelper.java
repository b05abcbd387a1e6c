/*
 * Starts downloads through the system DownloadManager, and for page responses also records them in
 * Realm for the downloads screen. downloadResponse receives the tab's user agent through accept,
 * then resolves a file name and enqueues a request into the public Downloads directory. It starts
 * a DownloadWatcher, writes the item row and that date's header row in one Realm transaction, and
 * finally notifies mDownloadManagerHelperCallback. downloadImage only enqueues into Pictures and
 * starts a watcher. baseNameOf trims directory parts from names in both paths.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.garralia.light.item.RealmDownloadItem;
import com.garralia.light.item.TabSessionItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

import org.mozilla.geckoview.GeckoSession;

/**
 * Helper for managing file download and update download screen
 */

public class DownloadManagerHelper {
    public static final String TAG = "Ce";

    /**
     * Optional listener; when it is null, no notification is sent.
     */
    public DownloadCallback mDownloadManagerHelperCallback;

    //download the response of a GeckoSession
    public void downloadResponse(final TabSessionItem tabModel,
                                 final GeckoSession.WebResponseInfo responseInfo,
                                 final Context context,
                                 final Handler mainHandler) {


        // All the work runs in the success lambda. The failure lambda throws
        // IllegalStateException, so a failed user-agent lookup enqueues nothing.
        tabModel.getUserAgent().accept((userAgent)-> {
            Uri uri = Uri.parse(responseInfo.uri);
            String fileName = responseInfo.filename;
            // If the response has no file name, the URI's last path segment is used instead; that
            // can also be null, and baseNameOf passes null through.
            if (fileName == null) {
                fileName = uri.getLastPathSegment();
            }
            // Keeps only the part after the last slash or backslash, e.g. "a/b\c.pdf" becomes
            // "c.pdf".
            fileName = baseNameOf(fileName);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setMimeType(responseInfo.contentType);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.addRequestHeader("User-Agent", userAgent);

            // The enqueue id links the system download, the watcher and the database row stored
            // through setId.
            final long downloadId = downloadManager.enqueue(request);

            DownloadWatcher downloadWatcher = new DownloadWatcher(context, downloadId, mainHandler);
            downloadWatcher.start();

            /*
             * create a new item in our database for displaying on downloading screen
             */
            String sFileName = fileName;
            // try-with-resources closes this Realm instance after the transaction finishes and
            // before the callback runs.
            try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
                realm.executeTransaction(realm1 -> {
                    Number maxId = realm1.where(RealmDownloadItem.class).max("mIndex");
                    // The next index is one past the largest mIndex, or 0 when the table is empty;
                    // e.g. a max of 7 gives the item index 8 and the header 9.
                    int nextId = maxId == null ? 0 : maxId.intValue() + 1;

                    String currentDate = AppUtils.formatDate(new Date());

                    RealmDownloadItem mDownloadItem = new RealmDownloadItem();
                    // The post-increment leaves nextId one higher, ready for the header step
                    // below.
                    mDownloadItem.setIndex(nextId++);
                    mDownloadItem.setHeader(false);
                    mDownloadItem.setId(downloadId);
                    mDownloadItem.setTitle(sFileName);
                    mDownloadItem.setState("Downloading");
                    // This path is built separately from the request's destination, from the
                    // external storage root, Downloads and the name.
                    mDownloadItem.setPath(Environment.getExternalStorageDirectory().getPath() + "/"
                            + Environment.DIRECTORY_DOWNLOADS + "/" + sFileName);
                    mDownloadItem.setDateDownload(currentDate);

                    // The item is flagged first of its day only when no row with this exact date
                    // already has that flag.
                    RealmDownloadItem realmDownloadItem = realm1
                            .where(RealmDownloadItem.class)
                            .equalTo("mDateDownload", currentDate)
                            .and()
                            .equalTo("mIsFirstItemOfDay", true)
                            .findFirst();
                    if (realmDownloadItem == null) {
                        mDownloadItem.setIsFirstItemOfDay(true);
                    }
                    realm1.insertOrUpdate(mDownloadItem);

                    /*
                     * update the header item for this file or create new one.
                     * */
                    RealmResults<RealmDownloadItem> realmDownloadItemRealmResults;

                    // This query uses contains on the date, unlike the equalTo above, so any
                    // header whose date string includes currentDate matches.
                    realmDownloadItemRealmResults = realm1.where(RealmDownloadItem.class).contains("mDateDownload", currentDate)
                            .and().equalTo("mIsHeader", true).findAll();

                    // With no header for the day, a new one is created at nextId, one above the
                    // new item; otherwise the existing header is moved to that index.
                    if (realmDownloadItemRealmResults.isEmpty()) {

                        RealmDownloadItem mHeaderItem = new RealmDownloadItem();
                        mHeaderItem.setHeader(true);
                        mHeaderItem.setIndex(nextId);
                        mHeaderItem.setDateDownload(currentDate);

                        realm1.insertOrUpdate(mHeaderItem);

                    } else {
                        // setInt writes every matching row, so if several headers match, they all
                        // end up with the same index.
                        realmDownloadItemRealmResults.setInt("mIndex", nextId);
                    }
                });
            }

            // notify the listener about the started download
            if (this.mDownloadManagerHelperCallback != null) {
                // Reached only after the transaction has completed; an exception during the write
                // propagates and skips this notification.
                mDownloadManagerHelperCallback.onDownloadStarted(fileName);
            }
        }, (Throwable e) -> {
            throw new IllegalStateException("Could not get UserAgent string.");
        });
    }

    //download an image url into the pictures directory
    public void downloadImage(String url, Context context) {
        Uri uri = Uri.parse(url);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("image/*");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, baseNameOf(uri.getLastPathSegment()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        long downloadId = downloadManager.enqueue(request);
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one.
        DownloadWatcher downloadWatcher = new DownloadWatcher(context, downloadId, new Handler());
        downloadWatcher.start();
    }

    //keep only the last path element of a file name
    private static String baseNameOf(String name) {
        if (name == null) {
            return null;
        }
        // lastIndexOf returns -1 when a separator is absent, so substring(0) keeps the whole name;
        // a trailing separator yields the empty string.
        int separator = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(separator + 1);
    }

    public interface DownloadCallback {
        void onDownloadStarted(String filename);
    }
}
