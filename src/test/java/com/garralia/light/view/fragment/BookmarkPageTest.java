/*
 * Bookmarks page (job 14): adding pages and folders through their dialogs, dragging a page into
 * a folder, opening the folder, the row menu (new, private tab, edit, delete, clear all), and edit
 * mode with its multi-select delete.
 */
package com.garralia.light.view.fragment;

import static com.garralia.light.view.fragment.HistoryPageTest.menu;
import static com.garralia.light.view.fragment.HistoryPageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.activity.MainActivity;
import com.garralia.light.item.RealmBookmarkFolder;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.view.dialog.DialogAddNewBookmark;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;
import io.realm.Sort;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;
import unnamed.BookmarkDragCallback;

/**
 * The w360dp-h1200dp qualifier gives every test a tall screen. The helpers fetch rows with
 * findViewHolderForAdapterPosition, which returns only rows that are laid out, so every row these
 * tests create must fit on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BookmarkPageTest {

    /**
     * Set anew for each test by start. aRowStillOpensAfterTheActivityIsRecreated swaps in the
     * recreated instance. Every helper reads this field.
     */
    MainActivity activity;
    /**
     * Assigned only by openBookmarks, so that must run before rows, drag or any row lookup. It
     * must run again after the activity is recreated, because the old list belongs to the old
     * activity.
     */
    RecyclerView list;

    @Before
    public void start() {
        // setup drives the activity through create, start and resume, so its toolbar and info
        // pager exist before the first menu click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens the bookmarks entry of the three-dot popup, then idles the main looper for 100 ms so
     * the page and its list are attached before rc_bookmark is looked up.
     */
    void openBookmarks() {
        menu(activity.mTopToolbar.mIv3Dots, R.id.tv_bookmark);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list = activity.findViewById(R.id.rc_bookmark);
    }

    BookmarkFragment fragment() {
        // Reached through the info fragment's pager adapter, which is where the tests read
        // touchCallback, bookmarks and editMode.
        return activity.infoFragment.pagerAdapter.bookmarkFragment;
    }

    /**
     * Idles first so pending adapter changes are laid out. A position that is not laid out yields
     * a null view holder, so every adapter position must be on screen.
     */
    List<String> rows() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows whose item view is not VISIBLE are left out. The adapter can therefore keep a
            // hidden row, and that row still does not show in the result.
            if (view.getVisibility() == View.VISIBLE) {
                rows.add(((TextView) view.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        return rows;
    }

    /**
     * Acts on the most recently shown dialog, so it must be called after the click that opens it.
     * It returns that dialog so the caller can press its button.
     */
    static Dialog fill(int field, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        return dialog;
    }

    /**
     * Both fill calls reach the same add dialog because no other dialog opens between them. The
     * last click confirms the dialog with its title and url set.
     */
    void addPage(String title, String url) {
        activity.findViewById(R.id.rl_add_a_page).performClick();
        fill(R.id.edt_set_bookmark_title, title);
        fill(R.id.edt_set_bookmark_url, url).findViewById(R.id.ll_bookmark_this_site).performClick();
    }

    void createFolder(String name) {
        activity.findViewById(R.id.rl_create_folder).performClick();
        fill(R.id.edt_set_folder_name, name).findViewById(R.id.tv_yes).performClick();
    }

    /**
     * Replays the ItemTouchHelper callback sequence by hand instead of touch events. rows() first
     * lays out the holders for from and to, and onMoved runs only when onMove accepts the target.
     * In the first test, drag(1, 0) drops Page A on the News folder row, and the page's stored
     * parent becomes News.
     */
    void drag(int from, int to) {
        rows();
        BookmarkDragCallback callback = (BookmarkDragCallback) fragment().touchCallback;
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        if (callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(to))) {
            callback.onMoved(list, dragged, from, list.findViewHolderForAdapterPosition(to), to, 0, 0);
        }
        callback.clearView(list, dragged);
    }

    /**
     * Returns the first page with that title, or null when none is stored. The tests rely on the
     * null to prove a deletion.
     */
    static RealmBookmarkItem stored(String title) {
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            return realm.where(RealmBookmarkItem.class).equalTo("mTitle", title).findFirst();
        }
    }

    @Test
    public void addAPageAndAFolderMoveThePageIntoTheFolderEditAndDeleteIt() {
        openBookmarks();
        addPage("Page A", "http://127.0.0.1/a");
        createFolder("News");
        // The folder is listed above the page even though the page was added first.
        assertEquals(Arrays.asList("News", "Page A"), rows());

        // After the drop, the page is stored under News and hidden while the folder stays closed.
        drag(1, 0);
        assertEquals("News", stored("Page A").getParentName());
        assertEquals(Arrays.asList("News"), rows());

        // Clicking a folder row opens it, and its page then shows right below it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("News", "Page A"), rows());
        // A page inside an open folder is indented, with its icon's left edge at 54 dp.
        assertEquals(AppUtils.dpToPx(54.0F), row(list, 1, R.id.iv_icon).getLeft());

        // Editing the title through the row menu keeps the page in its folder.
        menu(row(list, 1, R.id.iv_options), R.id.tv_edit);
        fill(R.id.edt_edit_bookmark_title, "Page A2").findViewById(R.id.tv_update).performClick();
        assertEquals(Arrays.asList("News", "Page A2"), rows());
        assertEquals("News", stored("Page A2").getParentName());

        menu(row(list, 1, R.id.iv_options), R.id.tv_delete);
        assertEquals(Arrays.asList("News"), rows());
        assertEquals(null, stored("Page A2"));
    }

    @Test
    public void aBookmarkOpensInTheCurrentANewOrAPrivateTab() throws Exception {
        // The server answers /b with a page titled Page B and stops when the try block ends.
        try (TestServer server = new TestServer().html("/b", "Page B", "b")) {
            String url = server.url("/b");
            try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
                // The bookmark is written straight into Realm before the page opens, so the list
                // reads it when it is built.
                realm.executeTransaction(r -> r.insertOrUpdate(new RealmBookmarkItem("Page B", url)));
            }
            openBookmarks();
            // A new tab opens behind the current one: two normal tabs exist and the first stays
            // current.
            menu(row(list, 0, R.id.iv_options), R.id.tv_open_new_tab);
            assertEquals(2, activity.normalTabs.size());
            assertEquals(url, activity.normalTabs.get(1).getUrl());
            assertSame(activity.normalTabs.get(0), activity.currentTab);

            menu(row(list, 0, R.id.iv_options), R.id.tv_open_private_tab);
            assertEquals(url, activity.privateTabs.get(0).getUrl());

            // A plain row click hides the info page and loads the bookmark in the current tab.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals(View.GONE, activity.mFlInfoContent.getVisibility());
            assertEquals(url, activity.currentTab.getUrl());
            // stored() counts only non-header history rows; this waits until two of them exist.
            TestServer.waitFor(() -> HistoryPageTest.stored() == 2);
        }
    }

    @Test
    public void bookmarkingFromTheMainMenuAddsToAndTakesFromTheOpenPage() throws Exception {
        try (TestServer server = new TestServer().html("/c", "Page C", "c")) {
            openBookmarks();
            activity.loadUrl(server.url("/c"));
            // Waits until the page's title and its history record are in, so the bookmark takes
            // the title Page C.
            TestServer.waitFor(() -> "Page C".equals(activity.currentTab.getTitle()) && HistoryPageTest.stored() == 1);
            menu(activity.mTopToolbar.mIv3Dots, R.id.iv_add_to_bookmark);
            openBookmarks();
            assertEquals(Arrays.asList("Page C"), rows());

            activity.hideInfoPage();
            // With the info page hidden, a second press on the same menu entry removes the
            // bookmark of the open page instead of adding another.
            menu(activity.mTopToolbar.mIv3Dots, R.id.iv_add_to_bookmark);
            openBookmarks();
            assertEquals(Arrays.asList(), rows());
            assertEquals(null, stored("Page C"));
        }
    }

    /**
     * Writes the folder and its pages in one transaction. Each page's index is the number of pages
     * already stored, since queries inside a write transaction see its own inserts. Titles
     * beginning with "In" are filed under the folder and the rest under root_folder. For example,
     * insert("News", "X", "Y", "Z", "In1") gives indexes 0 to 3, with only In1 in News.
     */
    void insert(String folder, String... titles) {
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(r -> {
                if (folder != null) {
                    r.insertOrUpdate(new RealmBookmarkFolder(folder));
                }
                for (String title : titles) {
                    RealmBookmarkItem item = new RealmBookmarkItem(title, "http://127.0.0.1/" + title);
                    item.setIndex(r.where(RealmBookmarkItem.class).findAll().size());
                    item.setParentName(title.startsWith("In") ? folder : "root_folder");
                    r.insertOrUpdate(item);
                }
            });
        }
    }

    /**
     * Titles whose mParent field equals the given parent, in ascending mIndex order. This shows
     * the stored order that dragging must keep in step with the list.
     */
    static List<String> storedOrder(String parent) {
        List<String> titles = new ArrayList<>();
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            for (RealmBookmarkItem item : realm.where(RealmBookmarkItem.class).equalTo("mParent", parent).sort("mIndex", Sort.ASCENDING).findAll()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void draggingReordersTheStoredPagesAndTakesAPageOutOfItsFolder() {
        insert("News", "X", "Y", "Z", "In1");
        openBookmarks();
        // In1 is not listed because its folder is closed.
        assertEquals(Arrays.asList("News", "X", "Y", "Z"), rows());

        // Z moves from position 3 to 2 and then to 1, so X, Y, Z becomes X, Z, Y and then Z, X, Y.
        // The stored indexes follow the same order.
        drag(3, 2);
        drag(2, 1);
        assertEquals(Arrays.asList("News", "Z", "X", "Y"), rows());
        assertEquals(Arrays.asList("Z", "X", "Y"), storedOrder("root_folder"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("News", "In1", "Z", "X", "Y"), rows());
        // Dropping In1 below Z, a root page, takes it out of the folder, and the folder closes.
        drag(1, 2);
        assertEquals(Arrays.asList("News", "Z", "In1", "X", "Y"), rows());
        assertEquals("root_folder", stored("In1").getParentName());
        assertFalse(((RealmBookmarkFolder) fragment().bookmarks.get(0)).isOpen());
    }

    @Test
    public void aNewFolderGoesBelowTheLastFolderAndThePagesOfAnOpenOne() {
        insert("News", "In1", "In2");
        openBookmarks();
        // Work is created while News is closed. Opening News puts its pages between the two
        // folders.
        createFolder("Work");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("News", "In1", "In2", "Work"), rows());
        createFolder("Games");
        // A folder created while News is open goes after Work, below the pages of the open folder.
        assertEquals(Arrays.asList("News", "In1", "In2", "Work", "Games"), rows());
    }

    @Test
    public void aRowStillOpensAfterTheActivityIsRecreated() {
        insert(null, "X");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        openBookmarks();
        // The recreated activity gets a new list, so openBookmarks runs again before a row is
        // clicked.
        activity = controller.recreate().get();
        openBookmarks();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://127.0.0.1/X", activity.currentTab.getUrl());
    }

    @Test
    public void editModeRenamesAFolderWithItsPagesAndDeletesTheSelectedRows() {
        insert("News", "X", "Y", "In1");
        openBookmarks();
        // Edit mode starts with nothing selected and hides the bottom bar.
        activity.findViewById(R.id.rl_edit_bookmark).performClick();
        rows();
        TextView delete = activity.findViewById(R.id.tv_delete_item);
        assertEquals("Delete (0) item", delete.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bookmark_bottom_bar).getVisibility());

        row(list, 0, R.id.iv_edit).performClick();
        // The test first tries X, a page's title, then enters Work in the latest dialog. Only the
        // Work rename is checked.
        fill(R.id.edt_edit_folder_name, "X").findViewById(R.id.tv_update).performClick();
        Dialog rename = fill(R.id.edt_edit_folder_name, "Work");
        rename.findViewById(R.id.tv_update).performClick();
        assertFalse(rename.isShowing());
        // Renaming a folder moves its pages with it and ends edit mode.
        assertEquals("Work", stored("In1").getParentName());
        assertEquals(Arrays.asList("Work", "X", "Y"), rows());
        assertFalse(fragment().editMode);

        activity.findViewById(R.id.rl_edit_bookmark).performClick();
        rows();
        row(list, 0, R.id.iv_unselected).performClick();
        row(list, 1, R.id.iv_unselected).performClick();
        row(list, 2, R.id.iv_unselected).performClick();
        // Rows 0 and 2 stay selected after row 1 is unticked, which gives a count of 2.
        row(list, 1, R.id.iv_selected).performClick();
        assertEquals("Delete (2) item", delete.getText().toString());
        activity.findViewById(R.id.fr_tv_delete_item).performClick();
        // Deleting the Work folder also deletes its page In1, along with Y. X is left, and leaving
        // edit mode shows the bottom bar again.
        assertEquals(Arrays.asList("X"), rows());
        assertEquals(Arrays.asList("X"), storedOrder("root_folder"));
        assertEquals(null, stored("In1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bookmark_bottom_bar).getVisibility());
    }

    @Test
    public void dialogsRefuseBadInputAndClearAllAsksUntilDontAskAgain() {
        openBookmarks();
        // An invalid url, and then an empty title, both keep the add dialog open.
        addPage("Page A", "not a url");
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add.isShowing());
        fill(R.id.edt_set_bookmark_title, "").findViewById(R.id.ll_bookmark_this_site).performClick();
        assertTrue(add.isShowing());
        add.dismiss();
        createFolder("News");
        // A second folder with a name already in use keeps its dialog open until it is cancelled.
        createFolder("News");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        addPage("Page A", "http://127.0.0.1/a");
        assertEquals(Arrays.asList("News", "Page A"), rows());
        menu(row(list, 1, R.id.iv_options), R.id.tv_edit);
        Dialog edit = fill(R.id.edt_edit_bookmark_url, "not a url");
        edit.findViewById(R.id.tv_update).performClick();
        assertTrue(edit.isShowing());
        // The rejected url edit leaves the stored url unchanged.
        assertEquals("http://127.0.0.1/a", stored("Page A").getUrl());
        edit.dismiss();

        menu(row(list, 1, R.id.iv_options), R.id.tv_clear);
        Dialog clear = ShadowDialog.getLatestDialog();
        clear.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Arrays.asList("News", "Page A"), rows());
        menu(row(list, 1, R.id.iv_options), R.id.tv_clear);
        clear = ShadowDialog.getLatestDialog();
        // Ticking the checkbox before yes stores the Hawk flag that skips the question next time.
        clear.findViewById(R.id.fr_checkbox).performClick();
        clear.findViewById(R.id.tv_yes).performClick();
        assertEquals(Arrays.asList(), rows());
        assertTrue(Hawk.get("clear_all_bookmark_checked", false));

        addPage("Page B", "http://127.0.0.1/b");
        assertEquals(Arrays.asList("Page B"), rows());
        menu(row(list, 0, R.id.iv_options), R.id.tv_clear);
        // With the flag set, the clear happens without a new dialog; the latest dialog is still
        // the one from addPage.
        assertSame(DialogAddNewBookmark.class, ShadowDialog.getLatestDialog().getClass());
        assertEquals(Arrays.asList(), rows());
        assertEquals(null, stored("Page B"));
    }
}
