/*
 * History page (job 13): visits recorded by the tabs show newest first under their date; a row
 * opens in the current tab and its menu opens it in a new or private tab, deletes it (with the
 * day's header when it was the day's last), or clears all through a dialog with "don't ask again".
 */
package com.garralia.light.view.fragment;

import static com.garralia.light.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.activity.MainActivity;
import com.garralia.light.item.RealmHistoryItem;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;

/**
 * Uses the same tall screen as the bookmarks test, so every history row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HistoryPageTest {

    /**
     * The header text the page shows above today's rows, formatted once when the class loads.
     */
    static final String TODAY = AppUtils.formatDate(new Date());

    /**
     * Serves /a and /b for each test and is closed in stop.
     */
    TestServer server;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        server = new TestServer().html("/a", "Page A", "a").html("/b", "Page B", "b");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Counts visits only, leaving out date header rows. It is static so BookmarkPageTest can wait
     * on it.
     */
    static int stored() {
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            return realm.where(RealmHistoryItem.class).equalTo("mIsHeader", false).findAll().size();
        }
    }

    /**
     * Waits until one more visit is stored, so each visit's record exists before the next load
     * starts.
     */
    void visit(String path) {
        int before = stored();
        activity.loadUrl(server.url(path));
        waitFor(() -> stored() > before);
    }

    /**
     * Clicks the anchor to show its popup, then clicks the entry found in the latest popup window.
     * Both test classes drive menus this way.
     */
    static void menu(View anchor, int entry) {
        anchor.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    RecyclerView openHistory() {
        menu(activity.mTopToolbar.mIv3Dots, R.id.tv_history);
        return list();
    }

    RecyclerView list() {
        // Idles 100 ms so the page and its pending row changes are laid out before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(R.id.rc_history);
    }

    /**
     * Returns null when the row has no view with that id. The view holder at that position must
     * exist.
     */
    static <T extends View> T row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i, R.id.tv_title);
            // Header rows have no tv_title, so their tv_date_title is read instead, which
            // interleaves dates with page titles.
            rows.add((title != null ? title : HistoryPageTest.<TextView>row(list, i, R.id.tv_date_title)).getText().toString());
        }
        return rows;
    }

    @Test
    public void visitedPagesShowNewestFirstUnderTheirDateAndOpenFromTheirRows() {
        visit("/a");
        visit("/b");
        RecyclerView list = openHistory();
        // Today's header comes first, then the visits with the newest on top.
        assertEquals(Arrays.asList(TODAY, "Page B", "Page A"), rows(list));

        menu(row(list, 1, R.id.iv_options), R.id.tv_open_new_tab);
        assertEquals(2, activity.normalTabs.size());
        assertEquals(server.url("/b"), activity.normalTabs.get(1).getUrl());
        assertSame(activity.normalTabs.get(0), activity.currentTab);

        menu(row(list, 2, R.id.iv_options), R.id.tv_open_private_tab);
        assertEquals(server.url("/a"), activity.privateTabs.get(0).getUrl());

        // A content click loads the page in the current tab without adding a tab.
        row(list, 2, R.id.rl_content_clickable).performClick();
        assertEquals(View.GONE, activity.mFlInfoContent.getVisibility());
        assertEquals(server.url("/a"), activity.currentTab.getUrl());
        assertEquals(2, activity.normalTabs.size());
        waitFor(() -> stored() == 4);
    }

    @Test
    public void deletingADaysLastRowTakesItsHeaderWithIt() {
        // Yesterday's date is taken as exactly 24 hours before now.
        String yesterday = AppUtils.formatDate(new Date(System.currentTimeMillis() - 86_400_000L));
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(r -> {
                RealmHistoryItem old = new RealmHistoryItem();
                old.setDateVisited(yesterday);
                old.setTitle("Old");
                old.setUri(server.url("/old"));
                // The old visit is marked as its day's first, and a header row for yesterday is
                // stored beside it, so yesterday's group exists before today's visits.
                old.setIsFirstItemOfDay(true);
                RealmHistoryItem header = new RealmHistoryItem();
                header.setHeader(true);
                header.setIndex(1);
                header.setDateVisited(yesterday);
                r.insertOrUpdate(old);
                r.insertOrUpdate(header);
            });
        }
        visit("/a");
        visit("/b");
        RecyclerView list = openHistory();
        // Today's group is listed above yesterday's.
        assertEquals(Arrays.asList(TODAY, "Page B", "Page A", yesterday, "Old"), rows(list));

        // A visit recorded in the background while the page shows moves the rows under it.
        menu(row(list, 1, R.id.iv_options), R.id.tv_open_new_tab);
        waitFor(() -> stored() == 4);
        menu(row(list, 2, R.id.iv_options), R.id.tv_delete);
        assertEquals(Arrays.asList(TODAY, "Page B", "Page B", yesterday, "Old"), rows(list));

        // Old was yesterday's only visit, so deleting it also removes yesterday's header.
        menu(row(list, 4, R.id.iv_options), R.id.tv_delete);
        assertEquals(Arrays.asList(TODAY, "Page B", "Page B"), rows(list));

        menu(row(list, 1, R.id.iv_options), R.id.tv_delete);
        assertEquals(Arrays.asList(TODAY, "Page B"), rows(list));
        menu(row(list, 1, R.id.iv_options), R.id.tv_delete);
        // Deleting today's last visit removes today's header as well, which empties the list and
        // the store.
        assertEquals(Arrays.asList(), rows(list));
        assertEquals(0, stored());
    }

    @Test
    public void clearAllAsksUntilDontAskAgainIsTicked() {
        visit("/a");
        RecyclerView list = openHistory();
        menu(row(list, 1, R.id.iv_options), R.id.tv_clear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel keeps both rows, today's header and the visit.
        assertEquals(2, rows(list).size());

        menu(row(list, 1, R.id.iv_options), R.id.tv_clear);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fr_checkbox).performClick();
        // Ticking the checkbox before yes clears everything and sets the Hawk flag.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals(0, rows(list).size());
        assertTrue(Hawk.get("clear_all_history_checked", false));

        visit("/b");
        list = openHistory();
        assertEquals(Arrays.asList(TODAY, "Page B"), rows(list));
        menu(row(list, 1, R.id.iv_options), R.id.tv_clear);
        // No new dialog appears once the flag is set; the latest dialog is still the earlier one,
        // and the clear runs at once.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(0, rows(list).size());
        assertEquals(0, stored());
    }
}
