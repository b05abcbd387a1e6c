/*
 * Downloads (jobs 12 and 15): a response that is not a page asks, is enqueued and recorded under
 * today's header, and the bar follows it to Open; the storage permission branches; the downloads
 * page lists, prunes, opens, shares, clears and deletes records.
 */
package com.garralia.light.activity;

import static com.garralia.light.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.adapter.RealmDownloadItemAdapter.RealmDownloadItemViewHolder;
import com.garralia.light.adapter.RealmDownloadItemAdapter.RealmDownloadTitleViewHolder;
import com.garralia.light.item.RealmDownloadItem;
import com.garralia.light.view.dialog.DialogDownloadFileConfirm;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppUtils;
import unnamed.OpenUrlRunnable;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Today's date in the app's stored format, matching the header and record dates written during
     * a test.
     */
    static final String TODAY = AppUtils.formatDate(new Date());

    @Before
    public void freshFileRootsAndOneStorageForPublicDirectories() throws Exception {
        // FileProvider caches its path roots in a static map; clearing it makes each test resolve
        // roots against this test's storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // One temp directory serves as external storage and as every public directory, so a file
        // in Download/ maps to the provider's external/Download path.
        Path storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    static MainActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(OpenUrlRunnable.EXTRA_NAME, url);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The test waits until the confirmation dialog for the file response is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogDownloadFileConfirm);
        return activity;
    }

    static DialogDownloadFileConfirm dialog() {
        return (DialogDownloadFileConfirm) ShadowDialog.getLatestDialog();
    }

    static ShadowDownloadManager downloads() {
        // The shadow of the system DownloadManager, used to inspect the requests that were
        // enqueued.
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static List<RealmDownloadItem> records() {
        // All download rows, headers included, newest index first; the realm is not closed here,
        // so the returned results can still be read.
        return Realm.getInstance(AppUtils.getRealmConfiguration()).where(RealmDownloadItem.class)
                .sort("mIndex", Sort.DESCENDING).findAll();
    }

    static void finish(MainActivity activity, long id, int status) {
        // Sets the request's status, broadcasts completion for that id, then idles the main looper
        // so the receiver runs before the caller asserts.
        shadowOf(downloads().getRequest(id)).setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(MainActivity activity) {
        // Lets 100 ms of pending UI work run, then measures and lays the list out at 480 by 2000,
        // so that it binds view holders for findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.infoFragment.pagerAdapter.downloadFragment.mRvDownload;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Renders the list as strings: a header is "# " plus its date, and an item is its title plus
     * its progress text only when that text is visible, for example "report.pdf 50%".
     */
    static List<String> rows(MainActivity activity) {
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof RealmDownloadTitleViewHolder) {
                rows.add("# " + ((RealmDownloadTitleViewHolder) holder).mTvDateTitle.getText());
            } else {
                RealmDownloadItemViewHolder item = (RealmDownloadItemViewHolder) holder;
                rows.add(item.mTvTitle.getText() + (item.mTvProgress.getVisibility() == View.VISIBLE
                        ? " " + item.mTvProgress.getText() : ""));
            }
        }
        return rows;
    }

    static RealmDownloadItemViewHolder row(MainActivity activity, int position) {
        return (RealmDownloadItemViewHolder) list(activity).findViewHolderForAdapterPosition(position);
    }

    static View menu(MainActivity activity, int position) {
        // Opens a row's options popup and returns its content view so the entries can be clicked.
        row(activity, position).mIvOptions.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void fileResponseIsConfirmedEnqueuedRecordedFollowedAndOpened() throws Exception {
        // The permission is granted up front, so the dialog offers Download directly and Allow is
        // hidden.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (TestServer server = new TestServer().page("/files/report.pdf", "application/pdf", "%PDF-1.4")) {
            MainActivity activity = open(server.url("/files/report.pdf"));
            // The progress bar stays hidden because the response is handled as a file, not shown
            // as a page.
            assertEquals(View.GONE, activity.mProgressBar.getVisibility());
            assertEquals("report.pdf", dialog().mTvFileName.getText().toString());
            assertEquals(View.GONE, dialog().mTvAllow.getVisibility());
            dialog().mTvDownload.performClick();

            List<RealmDownloadItem> records = records();
            // Confirming writes two rows: the day header, which has the higher index and so comes
            // first, and the item, flagged as the day's first and in the Downloading state.
            assertEquals(2, records.size());
            assertTrue(records.get(0).isHeader());
            assertEquals(TODAY, records.get(0).getDateDownload());
            RealmDownloadItem item = records.get(1);
            assertEquals("report.pdf", item.getTitle());
            assertEquals("Downloading", item.getState());
            assertTrue(item.isIsFirstItemOfDay());
            // The record id is the DownloadManager request id, which lets the test fetch the
            // enqueued request.
            DownloadManager.Request request = downloads().getRequest(item.getId());
            assertEquals(server.url("/files/report.pdf"), shadowOf(request).getUri().toString());
            assertEquals(View.VISIBLE, activity.mDdlBottom.getVisibility());
            assertEquals("report.pdf", activity.mDdlBottom.mTvFileName.getText().toString());

            shadowOf(request).setTotalSize(8);
            shadowOf(request).setBytesSoFar(4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After one second of main-looper time the live record shows 4 of 8 bytes as 50.
            assertEquals(50, item.getProgress());
            File file = new File(shadowOf(request).getDestination().getPath());
            // A partial file is written at the request's destination, so the record's file exists
            // when the downloads list is shown.
            Files.write(file.toPath(), "%PDF".getBytes());
            activity.mDdlBottom.mTvAction.performClick();
            // While the download runs, the bar's action opens the info panel on the downloads
            // list, where the item shows its 50%.
            assertEquals(View.VISIBLE, activity.mFlInfoContent.getVisibility());
            assertEquals(Arrays.asList("# " + TODAY, "report.pdf 50%"), rows(activity));

            // The byte count and the file contents are brought to complete before the finish
            // broadcast.
            shadowOf(request).setBytesSoFar(8);
            Files.write(file.toPath(), "%PDF-1.4".getBytes());
            finish(activity, item.getId(), DownloadManager.STATUS_SUCCESSFUL);
            // Success sets the state to Downloaded and stores the destination path; the list drops
            // the percentage and the bar shows the done icon.
            assertEquals("Downloaded", item.getState());
            assertEquals(file.getPath(), item.getPath());
            assertEquals(View.VISIBLE, activity.mDdlBottom.mIvDownloaded.getVisibility());
            assertEquals(Arrays.asList("# " + TODAY, "report.pdf"), rows(activity));

            activity.mDdlBottom.mTvAction.performClick();
            // A second tap opens the file: the started intent wraps a VIEW intent for
            // application/pdf that uses the app provider's content URI.
            Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals("content://com.garralia.light.provider/external/Download/report.pdf", view.getDataString());
        }
    }

    @Test
    public void aFailedDownloadStaysUnopenedAndTheDaysNextDownloadSharesItsHeader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The .mp4 route has an empty body.
        try (TestServer server = new TestServer().page("/a.zip", "application/zip", "PK").page("/b.mp4", "video/mp4", "")) {
            MainActivity activity = open(server.url("/a.zip"));
            dialog().mTvDownload.performClick();
            finish(activity, records().get(1).getId(), DownloadManager.STATUS_FAILED);
            // A failed status leaves the record at Downloading and turns the bar's action into the
            // detail label.
            assertEquals("Downloading", records().get(1).getState());
            assertEquals(activity.getString(R.string.detail), activity.mDdlBottom.mTvAction.getText().toString());

            activity.loadUrl(server.url("/b.mp4"));
            waitFor(() -> dialog().mTvFileName.getText().toString().equals("b.mp4"));
            dialog().mTvDownload.performClick();
            // The day's second download reuses the existing header: three rows, not four, with the
            // new item first, not flagged as first of the day, and two requests enqueued in all.
            List<RealmDownloadItem> records = records();
            assertEquals(3, records.size());
            assertTrue(records.get(0).isHeader());
            assertEquals("b.mp4", records.get(1).getTitle());
            assertFalse(records.get(1).isIsFirstItemOfDay());
            assertEquals("a.zip", records.get(2).getTitle());
            assertEquals(2, downloads().getRequestCount());
        }
    }

    @Test
    public void withoutPermissionAllowAsksAndAGrantTurnsTheSameDialogToDownload() throws Exception {
        try (TestServer server = new TestServer().page("/a.zip", "application/zip", "PK")) {
            MainActivity activity = open(server.url("/a.zip"));
            DialogDownloadFileConfirm dialog = dialog();
            // With no grant and no earlier ask, the dialog shows only the request-permission
            // button.
            assertEquals(View.VISIBLE, dialog.mTvRequestPermission.getVisibility());
            assertEquals(View.GONE, dialog.mTvDownload.getVisibility());
            assertEquals(View.GONE, dialog.mTvGoToSettings.getVisibility());

            // Allow notes in Hawk that the permission was asked and requests
            // WRITE_EXTERNAL_STORAGE; a denied result then leaves Download hidden.
            dialog.mTvAllow.performClick();
            assertTrue(Hawk.get("storage_permission_asked", false));
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
            activity.onRequestPermissionsResult(MainActivity.REQUEST_STORAGE, asked, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(View.GONE, dialog.mTvDownload.getVisibility());

            // The grant is set on the shadow application before the result arrives, so the
            // permission check and the result array agree.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            activity.onRequestPermissionsResult(MainActivity.REQUEST_STORAGE, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            // The same dialog is updated in place, not replaced.
            assertSame(dialog, dialog());
            assertEquals(View.GONE, dialog.mTvAllow.getVisibility());
            // Download then enqueues one request and closes the dialog.
            dialog.mTvDownload.performClick();
            assertFalse(dialog.isShowing());
            assertEquals(1, downloads().getRequestCount());
        }
    }

    @Test
    public void aPermissionRefusedForGoodOffersTheSettingsWhereAGrantTurnsTheDialogToDownload() throws Exception {
        // An earlier ask, with no rationale to show, counts as refused for good, so Allow is
        // hidden and the settings button is offered.
        Hawk.put("storage_permission_asked", true);
        try (TestServer server = new TestServer().page("/a.zip", "application/zip", "PK")) {
            MainActivity activity = open(server.url("/a.zip"));
            assertEquals(View.GONE, dialog().mTvAllow.getVisibility());
            dialog().mTvGoToSettings.performClick();
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The settings intent opens this app's details page through a package: URI.
            assertEquals("package:com.garralia.light", settings.getDataString());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Pausing and then resuming is how the return from settings reaches the activity; on
            // resume the granted permission turns the dialog to Download and Cancel.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
            assertEquals(View.VISIBLE, dialog().mTvDownload.getVisibility());
            assertEquals(View.VISIBLE, dialog().mTvCancel.getVisibility());
            assertEquals(View.GONE, dialog().mTvGoToSettings.getVisibility());

            // With the grant revoked and a rationale to show, handing the same response in again
            // brings back Allow instead of the settings button.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            activity.onExternalResponse(dialog().response);
            assertEquals(View.VISIBLE, dialog().mTvAllow.getVisibility());
            assertEquals(View.GONE, dialog().mTvGoToSettings.getVisibility());
        }
    }

    @Test
    public void downloadsPageListsDropsMissingFilesOpensSharesClearsAndDeletes() throws Exception {
        // The same storage directory set up in the @Before method, with a Download folder for the
        // record files.
        File dir = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("storage").toFile(), "Download");
        dir.mkdirs();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // A real enqueued request, so clearing the running row can be seen to remove it from the
        // DownloadManager.
        long running = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:1/run.zip")));
        // Title and date for each row, where a null title marks a day header; the array position
        // becomes the index, so today's header at index 6 sorts above today's items, and index 5
        // is the running download at 30%.
        Object[][] records = {{"old.txt", "01/01/2020"}, {null, "01/01/2020"}, {"gone.txt", TODAY},
                {"a.apk", TODAY}, {"b.pdf", TODAY}, {"run.zip", TODAY}, {null, TODAY}};
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(r -> {
                for (int i = 0; i < records.length; i++) {
                    RealmDownloadItem item = new RealmDownloadItem();
                    item.setIndex(i);
                    item.setDateDownload((String) records[i][1]);
                    item.setHeader(records[i][0] == null);
                    if (records[i][0] != null) {
                        item.setTitle((String) records[i][0]);
                        item.setPath(new File(dir, (String) records[i][0]).getPath());
                        item.setState(i == 5 ? "Downloading" : "Downloaded");
                        item.setProgress(i == 5 ? 30 : 100);
                        item.setId(i == 5 ? running : i);
                    }
                    r.insertOrUpdate(item);
                }
            });
        }
        // Only three files exist: old.txt and gone.txt have none, so opening the page drops their
        // records, and the 2020 header goes with its only item, leaving 4 rows.
        for (String name : new String[]{"a.apk", "b.pdf", "run.zip"}) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mTopToolbar.mIv3Dots.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_download).performClick();
        assertEquals(Arrays.asList("# " + TODAY, "run.zip 30%", "b.pdf", "a.apk"), rows(activity));
        assertEquals(4, records().size());

        // Clearing the running row removes its request from the DownloadManager and the row from
        // the list.
        row(activity, 1).mIvClearDownload.performClick();
        assertEquals(0, downloads().getRequestCount());
        assertEquals(Arrays.asList("# " + TODAY, "b.pdf", "a.apk"), rows(activity));

        // Tapping the APK first sends the user to the unknown-sources setting; once installs are
        // allowed, the same tap opens it with the package-archive type.
        row(activity, 2).mRlContentClickable.performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        row(activity, 2).mRlContentClickable.performClick();
        Intent apk = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", apk.getType());

        // Open and Share use the same content URI: as the data of a VIEW intent and as the
        // EXTRA_STREAM of a SEND intent.
        menu(activity, 1).findViewById(R.id.tv_open).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("content://com.garralia.light.provider/external/Download/b.pdf", pdf.getDataString());
        menu(activity, 1).findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(pdf.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Deleting b.pdf leaves the header and a.apk; deleting the day's last item removes its
        // header too, so nothing is left stored.
        menu(activity, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals(Arrays.asList("# " + TODAY, "a.apk"), rows(activity));
        menu(activity, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals(Arrays.asList(), rows(activity));
        assertEquals(0, records().size());
    }
}
