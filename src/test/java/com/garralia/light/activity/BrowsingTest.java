/*
 * Browsing from MainActivity (jobs 3, 4, 5, 7 and 8): the address handed in at the start, loading
 * and searching from the toolbar, the history and session state a visit leaves, the main menu and
 * find in page, on pages of a loopback server.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.item.SessionStateItem;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;
import io.realm.RealmObject;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoSessionSettings;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.OpenUrlRunnable;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    TestServer server;

    @Before
    public void setUp() throws Exception {
        // Three routes: two HTML pages whose titles the tests wait on, and a suggestion endpoint
        // that answers with an empty JSON suggestion list, so typing in the toolbar fetches
        // nothing from outside the loopback server.
        server = new TestServer()
                .html("/a", "Page A", "first page")
                .html("/b", "Page B", "apple banana Apple pie apple")
                .page("/suggest", "application/json", "[\"\",[]]");
        // Stored before any test builds its activity, so the activity reads the loopback
        // suggestion address from its first lookup.
        Hawk.put("key_suggestion_url", server.url("/suggest?q="));
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp starts a fresh one.
        server.close();
    }

    /**
     * Builds an activity with no address in its intent and runs it through create, start and
     * resume.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void enter(MainActivity activity, String text) {
        // Focus goes first, then 300 ms of main-looper time pass, so any work the toolbar posts in
        // reaction to focus runs before the text is set.
        activity.mTopToolbar.mAtvSearch.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        activity.mTopToolbar.mAtvSearch.setText(text);
        // Both the down and the up action of Enter are sent, as a real keyboard would send them,
        // so a listener acting on either one fires.
        activity.mTopToolbar.mAtvSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.mTopToolbar.mAtvSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static void loaded(MainActivity activity, String title) {
        // Both conditions are needed: load done alone could match while the previous page is still
        // current, and that page has a different title.
        TestServer.waitFor(() -> activity.currentTab.isLoadDone() && title.equals(activity.currentTab.getTitle()));
    }

    static PopupWindow menu(MainActivity activity) {
        // Opens the three-dots menu and returns the popup that Robolectric last recorded as shown
        // for the application.
        activity.mTopToolbar.mIv3Dots.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void tap(PopupWindow menu, int id) {
        // Clicks a menu entry by its id inside the popup's content view.
        menu.getContentView().findViewById(id).performClick();
    }

    static <T extends RealmObject> List<T> stored(Class<T> type) {
        // Opens Realm with the app's own configuration so the query sees the rows the activity
        // wrote.
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            return realm.where(type).findAll();
        }
    }

    static String toolbarText(MainActivity activity) {
        return activity.mTopToolbar.mAtvSearch.getText().toString();
    }

    @Test
    public void addressHandedInAtTheStartOpens() {
        // Without an address extra the start tab is the home page, so the home view is visible and
        // the toolbar is empty.
        MainActivity home = start();
        assertTrue(home.currentTab.isHomePage());
        assertEquals(View.VISIBLE, home.mHomePage.mRlHomePage.getVisibility());
        assertEquals("", toolbarText(home));

        // A second activity started with the URL extra must open that page directly, show the web
        // view and hide the home view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(OpenUrlRunnable.EXTRA_NAME, server.url("/a"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        loaded(activity, "Page A");
        assertEquals(server.url("/a"), toolbarText(activity));
        assertEquals(View.VISIBLE, activity.mNestedGeckoView.getVisibility());
        assertEquals(View.GONE, activity.mHomePage.mRlHomePage.getVisibility());
    }

    @Test
    public void typedAddressLoadsAndIsRecorded() {
        MainActivity activity = start();
        enter(activity, server.url("/a"));
        // The progress bar is checked right after submit, before the load ends, and checked again
        // afterwards to be gone.
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        loaded(activity, "Page A");

        assertEquals(server.url("/a"), toolbarText(activity));
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
        // After a load the edit box and the suggestion list are hidden again.
        assertEquals(View.GONE, activity.mTopToolbar.mRlEditSearch.getVisibility());
        assertEquals(View.GONE, activity.mRvSuggestSearch.getVisibility());
        assertEquals(1, activity.currentTab.getSecurityMode());
        // The history row can appear after the load completes, so the test polls for exactly one
        // row before reading it.
        TestServer.waitFor(() -> rows().size() == 1);
        RealmHistoryItem row = rows().get(0);
        assertEquals(server.url("/a"), row.getUri());
        assertEquals("Page A", row.getTitle());
        // The visit date is stored as the app's formatted string, so it is compared with today's
        // date formatted by the same helper.
        assertEquals(AppUtils.formatDate(new Date()), row.getDateVisited());
        assertTrue(row.isIsFirstItemOfDay());
        List<SessionStateItem> states = stored(SessionStateItem.class);
        assertEquals(1, states.size());
        // One session state row per tab, keyed by the tab id; its saved state text includes the
        // page title.
        assertEquals(activity.currentTab.getTabId(), states.get(0).getId());
        assertTrue(states.get(0).getState().contains("Page A"));
    }

    /**
     * Day headers live in the same table with mIsHeader set, so they are filtered out to leave
     * only visits.
     */
    static List<RealmHistoryItem> rows() {
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            return realm.where(RealmHistoryItem.class).equalTo("mIsHeader", false).findAll();
        }
    }

    @Test
    public void onlyTheDaysFirstVisitIsFlaggedAndPrivateTabsRecordNothing() {
        MainActivity activity = start();
        // A private tab is opened first; its visit to /b must leave neither a history row nor a
        // session state row.
        tap(menu(activity), R.id.tv_new_incognito_tab);
        assertTrue(activity.currentTab.getSettings().getUsePrivateMode());
        enter(activity, server.url("/b"));
        loaded(activity, "Page B");
        // A normal tab then visits /a twice, giving two history rows on the same day.
        tap(menu(activity), R.id.tv_new_tab);
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");

        // Waits on the /a rows only; the exact count of 2 just after shows that the private visit
        // to /b added nothing.
        TestServer.waitFor(() -> rows().stream().filter(row -> row.getUri().equals(server.url("/a"))).count() == 2);
        List<RealmHistoryItem> rows = rows();
        assertEquals(2, rows.size());
        // Only the earlier of the two visits is flagged as the day's first.
        assertTrue(rows.get(0).isIsFirstItemOfDay());
        assertFalse(rows.get(1).isIsFirstItemOfDay());
        RealmHistoryItem header = stored(RealmHistoryItem.class).stream().filter(RealmHistoryItem::isHeader).findFirst().get();
        // The header's index is above both visits and the second visit's is above the first, so a
        // descending index order lists header, newest visit, then the older one.
        assertTrue(header.getIndex() > rows.get(1).getIndex() && rows.get(1).getIndex() > rows.get(0).getIndex());
        // Only the normal tab's session is saved; the private tab leaves none.
        assertEquals(1, stored(SessionStateItem.class).size());
        assertEquals(activity.currentTab.getTabId(), stored(SessionStateItem.class).get(0).getId());
    }

    @Test
    public void searchGoesToTheChosenEngine() {
        // Adds a results page to the running server and makes it the search prefix, with the query
        // appended after q=.
        server.html("/search", "Results", "found");
        Hawk.put("key_search_engine", server.url("/search?q="));
        MainActivity activity = start();
        enter(activity, "light browser");
        loaded(activity, "Results");
        // The space in the typed query reaches the server percent-encoded as %20, not as +.
        assertTrue(server.requests.contains("/search?q=light%20browser"));
        assertEquals(server.url("/search?q=light%20browser"), toolbarText(activity));
    }

    @Test
    public void addressOrSearchDecision() {
        Hawk.put("key_search_engine", server.url("/search?q="));
        MainActivity activity = start();
        String[][] cases = {
                {"light browser", server.url("/search?q=light%20browser")},
                {"  " + server.url("/a") + " ", server.url("/a")},
                {"127.0.0.1:1/a?b=c&d=e", "https://127.0.0.1:1/a?b=c&d=e"},
                {"example.com extra", server.url("/search?q=example.com%20extra")},
                {"file:///none.html", "file:///none.html"},
                {"data:text/html,x", "data:text/html,x"},
        };
        for (String[] c : cases) {
            activity.loadUrlOrSearch(c[0]);
            // getUrl is read right after each call, so it shows the address that was chosen; the
            // input is the failure message, naming the case that failed.
            assertEquals(c[0], c[1], activity.currentTab.getUrl());
        }
        // Lets the last load settle before the test ends.
        TestServer.waitFor(() -> activity.currentTab.isLoadDone());
    }

    @Test
    public void failedLoadShowsTheErrorPage() throws Exception {
        MainActivity activity = start();
        // A server opened only to get an address and closed at once gives a URL that nothing
        // answers.
        TestServer gone = new TestServer();
        String closed = gone.url("/gone");
        gone.close();
        enter(activity, closed);
        TestServer.waitFor(() -> activity.currentTab.isLoadDone());
        // The toolbar keeps the failed address rather than the error page's own.
        assertEquals(closed, toolbarText(activity));
        tap(menu(activity), R.id.tv_find_in_page);
        activity.mTopToolbar.mEdtFindInPage.setText("Error!");
        // Finding exactly one "Error!" in the page shows that the error page was drawn.
        assertEquals("1/1", activity.mTopToolbar.mTvFindInPageResult.getText().toString());
    }

    @Test
    public void unknownSchemeIsBlocked() {
        MainActivity activity = start();
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");
        // The request count is taken first, so that comparing it afterwards shows the blocked
        // scheme sent nothing to the server.
        int requests = server.requests.size();
        activity.onOpenLink("market://details?id=app");
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The unknown scheme is refused with a toast naming the link, while the current title and
        // the hidden progress bar stay as they were.
        assertEquals("Blocked: market://details?id=app", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests.size());
        assertEquals("Page A", activity.currentTab.getTitle());
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
    }

    @Test
    public void backAndForwardFromTheMenu() {
        MainActivity activity = start();
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");
        enter(activity, server.url("/b"));
        loaded(activity, "Page B");

        PopupWindow menu = menu(activity);
        // Forward with nothing ahead leaves the menu open; back dismisses it and goes to the
        // previous page.
        tap(menu, R.id.iv_forward);
        assertTrue(menu.isShowing());
        tap(menu, R.id.iv_back);
        assertFalse(menu.isShowing());
        loaded(activity, "Page A");
        assertEquals(server.url("/a"), toolbarText(activity));

        tap(menu(activity), R.id.iv_forward);
        loaded(activity, "Page B");
        assertEquals(server.url("/b"), toolbarText(activity));
        assertFalse(activity.currentTab.isCanForward());
    }

    @Test
    public void aBackgroundTabsReportsStayOnThatTab() {
        MainActivity activity = start();
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");
        enter(activity, server.url("/b"));
        loaded(activity, "Page B");
        // Two links go to new tabs with the second argument false: one loadable page and one
        // blocked scheme.
        activity.onOpenLinkInTab(server.url("/a"), false);
        activity.onOpenLinkInTab("market://details?id=app", false);
        TestServer.waitFor(() -> activity.normalTabs.get(1).isLoadDone() && activity.normalTabs.get(2).isLoadDone());
        // The new tab holds only its own page, so it has no back history.
        assertFalse(activity.normalTabs.get(1).isCanBack());

        // Back still acts on the current tab, returning it to Page A, and does not finish the
        // activity.
        activity.onBackPressed();
        loaded(activity, "Page A");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bookmarkAndUnbookmarkFromTheMenu() {
        MainActivity activity = start();
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");

        tap(menu(activity), R.id.iv_add_to_bookmark);
        List<RealmBookmarkItem> bookmarks = stored(RealmBookmarkItem.class);
        assertEquals(1, bookmarks.size());
        assertEquals("Page A", bookmarks.get(0).getTitle());
        assertEquals(server.url("/a"), bookmarks.get(0).getUrl());

        // The same entry toggles: a second tap removes the bookmark that the first one added.
        tap(menu(activity), R.id.iv_add_to_bookmark);
        assertTrue(stored(RealmBookmarkItem.class).isEmpty());
    }

    @Test
    public void reloadDesktopSiteShareSettingsAndNewTabFromTheMenu() {
        MainActivity activity = start();
        enter(activity, server.url("/a"));
        loaded(activity, "Page A");

        tap(menu(activity), R.id.iv_reload);
        // Reload shows up as a second request for /a, and desktop site as a third, since the
        // switch reloads the page with the desktop user agent.
        TestServer.waitFor(() -> server.requests.stream().filter("/a"::equals).count() == 2);
        tap(menu(activity), R.id.tv_desktop_site);
        TestServer.waitFor(() -> server.requests.stream().filter("/a"::equals).count() == 3);
        assertEquals(GeckoSessionSettings.USER_AGENT_MODE_DESKTOP, activity.currentTab.getSettings().getUserAgentMode());
        // A freshly opened menu shows the desktop-site check mark.
        assertEquals(View.VISIBLE, menu(activity).getContentView().findViewById(R.id.iv_desktop_site).getVisibility());

        tap(menu(activity), R.id.tv_share);
        // Share starts an ACTION_SEND intent with the page address as its text.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(server.url("/a"), share.getStringExtra(Intent.EXTRA_TEXT));
        tap(menu(activity), R.id.tv_settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new tab opens on the home page, raises the count to 2 and keeps the desktop user agent
        // mode.
        tap(menu(activity), R.id.tv_new_tab);
        assertEquals("2", activity.mTopToolbar.mTvTabCount.getText().toString());
        assertEquals(View.VISIBLE, activity.mHomePage.mRlHomePage.getVisibility());
        assertEquals(GeckoSessionSettings.USER_AGENT_MODE_DESKTOP, activity.currentTab.getSettings().getUserAgentMode());
    }

    @Test
    public void findInPageShowsCurrentOfTotal() {
        MainActivity activity = start();
        PopupWindow homeMenu = menu(activity);
        // On the home page the find entry does nothing and the menu stays shown, so the test
        // dismisses it by hand.
        tap(homeMenu, R.id.tv_find_in_page);
        assertTrue(homeMenu.isShowing());
        homeMenu.dismiss();

        enter(activity, server.url("/b"));
        loaded(activity, "Page B");
        tap(menu(activity), R.id.tv_find_in_page);
        assertEquals(View.VISIBLE, activity.mTopToolbar.mLlFindInPage.getVisibility());
        activity.mTopToolbar.mEdtFindInPage.setText("apple");
        // "apple banana Apple pie apple" holds three case-insensitive matches, so the first one is
        // shown as 1/3.
        assertEquals("1/3", activity.mTopToolbar.mTvFindInPageResult.getText().toString());
        activity.mTopToolbar.mIvFindDown.performClick();
        assertEquals("2/3", activity.mTopToolbar.mTvFindInPageResult.getText().toString());
        // Up from 2 goes to 1, then wraps around to 3.
        activity.mTopToolbar.mIvFindUp.performClick();
        activity.mTopToolbar.mIvFindUp.performClick();
        assertEquals("3/3", activity.mTopToolbar.mTvFindInPageResult.getText().toString());
        activity.mTopToolbar.mEdtFindInPage.setText("cherry");
        // A word that is not on the page shows 0/0.
        assertEquals("0/0", activity.mTopToolbar.mTvFindInPageResult.getText().toString());

        // Done hides the find bar and brings the address box back.
        activity.mTopToolbar.mTvDone.performClick();
        assertEquals(View.GONE, activity.mTopToolbar.mLlFindInPage.getVisibility());
        assertEquals(View.VISIBLE, activity.mTopToolbar.mAtvSearch.getVisibility());
    }
}
