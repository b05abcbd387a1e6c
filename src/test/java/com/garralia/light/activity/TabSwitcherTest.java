/*
 * Tabs and the tab switcher (job 10): the tab counts on both toolbars, picking and adding tabs,
 * swiping a tab away, closing all private tabs down to the empty panel, and the light and dark
 * toolbars of the two modes.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.adapter.TabSessionItemAdapter;
import com.garralia.light.item.TabSessionItem;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests drive MainActivity through its two toolbars and the multi-tab layout, idling the main
 * looper after every click. Normal and private tabs are kept in separate lists, each counted on
 * the toolbars.
 */
@RunWith(RobolectricTestRunner.class)
public class TabSwitcherTest {

    @Test
    public void twoTabsOpenAndTheFirstIsPicked() throws Exception {
        try (TestServer server = new TestServer().html("/a", "Page A", "first")) {
            MainActivity main = open();
            assertCounts(main, "1", "1");
            main.mTopToolbar.mAtvSearch.setText(server.url("/a"));
            // Enter in the address field loads the typed address into the current tab.
            main.mTopToolbar.mAtvSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            TestServer.waitFor(() -> main.currentTab.isLoadDone());
            TabSessionItem first = main.currentTab;

            // Opening the switcher hides the browsing toolbar, shows the switcher's toolbar and
            // writes a non-empty snapshot file for the tab being left.
            click(main.mTopToolbar.mTvTabCount);
            assertTrue(main.mMultiTabLayout.isMultiTabShown());
            assertEquals(View.GONE, main.mLayoutToolbarTop.getVisibility());
            assertEquals(View.VISIBLE, main.mTopToolbarMultiTab.getVisibility());
            assertTrue(new File(first.getBitmapPath()).length() > 0);

            // Adding a tab closes the switcher and appends a home-page tab that becomes current,
            // raising both counts to 2.
            click(main.mTopToolbarMultiTab.mIvAddNewTab);
            assertFalse(main.mMultiTabLayout.isMultiTabShown());
            assertEquals(View.VISIBLE, main.mLayoutToolbarTop.getVisibility());
            assertEquals(2, main.normalTabs.size());
            assertSame(main.normalTabs.get(1), main.currentTab);
            assertTrue(main.currentTab.isHomePage());
            assertCounts(main, "2", "2");

            click(main.mTopToolbar.mTvTabCount);
            RecyclerView grid = main.mMultiTabLayout.mMultiTabNormal;
            assertEquals(2, grid.getChildCount());
            // Each card shows its tab's own bitmap object. Only the current tab, at position 1,
            // gets the blue selected border; the other card's border is transparent.
            assertSame(first.getBitmap(), ((RoundedDrawable) card(grid, 0).getDrawable()).getSourceBitmap());
            assertSame(main.normalTabs.get(1).getBitmap(), ((RoundedDrawable) card(grid, 1).getDrawable()).getSourceBitmap());
            assertEquals(Color.TRANSPARENT, card(grid, 0).getBorderColor());
            assertEquals(main.getResources().getColor(R.color.blue_stroke_tab_item_selected), card(grid, 1).getBorderColor());

            // Picking card 0 makes its tab current and attaches it to the Gecko view, and the
            // field shows that tab's address again.
            click(card(grid, 0));
            assertFalse(main.mMultiTabLayout.isMultiTabShown());
            assertSame(first, main.currentTab);
            assertSame(first, main.mNestedGeckoView.getSession());
            assertEquals(View.VISIBLE, main.mNestedGeckoView.getVisibility());
            assertEquals(server.url("/a"), main.mTopToolbar.getText());
            assertCounts(main, "2", "2");
        }
    }

    @Test
    public void swipingATabAwayClosesItAndTheLastOneIsReplaced() {
        MainActivity main = open();
        TabSessionItem first = main.currentTab;
        click(main.mTopToolbar.mTvTabCount);
        click(main.mTopToolbarMultiTab.mIvAddNewTab);
        TabSessionItem second = main.currentTab;
        click(main.mTopToolbar.mTvTabCount);
        RecyclerView grid = main.mMultiTabLayout.mMultiTabNormal;

        // Swiping away the current second tab closes it and makes the first current. The switcher
        // stays open and the adapter's count drops to 1.
        swipe(grid, 1);

        assertEquals(1, main.normalTabs.size());
        assertFalse(second.isOpen());
        assertSame(first, main.currentTab);
        assertTrue(main.mMultiTabLayout.isMultiTabShown());
        assertEquals(1, grid.getChildCount());
        assertEquals(1, MainActivity.getNormalTabAdapter(main).tabCount);
        assertCounts(main, "1", "1");

        // Swiping away the only tab closes it and opens a fresh home-page tab in its place, so the
        // normal list never ends up empty.
        swipe(grid, 0);

        assertEquals(1, main.normalTabs.size());
        assertFalse(first.isOpen());
        TabSessionItem fresh = main.normalTabs.get(0);
        assertNotSame(first, fresh);
        assertSame(fresh, main.currentTab);
        assertTrue(fresh.isHomePage());
        assertCounts(main, "1", "1");
    }

    @Test
    public void closingAllPrivateTabsLeavesTheEmptyPanel() {
        MainActivity main = open();
        TabSessionItem normal = main.currentTab;
        click(main.mTopToolbar.mTvTabCount);
        // Switching to private mode with no private tabs shows the empty panel.
        click(main.mTopToolbarMultiTab.findViewById(R.id.iv_switch_to_private));
        assertEmptyPrivatePanel(main);

        // Each add closes the switcher, so it is reopened before the second private tab is added.
        click(main.mTopToolbarMultiTab.mIvAddNewTab);
        click(main.mTopToolbar.mTvTabCount);
        click(main.mTopToolbarMultiTab.mIvAddNewTab);
        assertEquals(2, main.privateTabs.size());
        assertTrue(main.currentTab.isParentPrivate());
        // The browsing toolbar counts tabs of the current mode (2 private), while the switcher's
        // normal label keeps counting normal tabs (1).
        assertCounts(main, "2", "1");
        click(main.mTopToolbar.mTvTabCount);
        assertEquals(View.VISIBLE, main.mMultiTabLayout.mMultiTabPrivate.getVisibility());
        assertEquals(View.GONE, main.mMultiTabLayout.mLlNoTabInfo.getVisibility());
        assertEquals(View.VISIBLE, main.mMultiTabLayout.mIvCloseAllTab.getVisibility());
        assertEquals(2, main.mMultiTabLayout.mMultiTabPrivate.getChildCount());

        // Close-all empties only the private list. The normal tab stays open, and the empty panel
        // and a zero count return.
        click(main.mMultiTabLayout.mIvCloseAllTab);

        assertTrue(main.privateTabs.isEmpty());
        assertEmptyPrivatePanel(main);
        assertEquals(0, MainActivity.getPrivateTabAdapter(main).tabCount);
        assertEquals(1, main.normalTabs.size());
        assertTrue(normal.isOpen());
        assertCounts(main, "0", "1");
    }

    @Test
    public void switchingModesChangesThemesAndCounts() {
        MainActivity main = open();
        click(main.mTopToolbar.mTvTabCount);
        click(main.mTopToolbarMultiTab.mIvAddNewTab);
        TabSessionItem last = main.currentTab;
        click(main.mTopToolbar.mTvTabCount);
        // Normal mode paints both toolbars white; switching to private paints both dark and sets
        // the browsing count to 0 private tabs.
        assertTheme(main, R.color.white);

        click(main.mTopToolbarMultiTab.findViewById(R.id.iv_switch_to_private));
        assertTrue(MainActivity.getPrivateMode(main));
        assertTheme(main, R.color.black_dark_bg);
        assertCounts(main, "0", "2");

        click(main.mTopToolbarMultiTab.mIvAddNewTab);
        assertTrue(main.currentTab.isParentPrivate());
        assertTheme(main, R.color.black_dark_bg);
        assertCounts(main, "1", "2");

        click(main.mTopToolbar.mTvTabCount);
        // Back to normal restores white and the normal grid. Back then closes the switcher with
        // the last normal tab still current, while the private tab is kept.
        click(main.mTopToolbarMultiTab.mTvSwitchToNormal);
        assertFalse(MainActivity.getPrivateMode(main));
        assertTheme(main, R.color.white);
        assertEquals(View.VISIBLE, main.mMultiTabLayout.mMultiTabNormal.getVisibility());
        assertEquals(View.GONE, main.mMultiTabLayout.mMultiTabPrivate.getVisibility());
        assertCounts(main, "2", "2");

        click(main.mTopToolbarMultiTab.mIvBack);
        assertFalse(main.mMultiTabLayout.isMultiTabShown());
        assertSame(last, main.currentTab);
        assertTheme(main, R.color.white);
        assertEquals(1, main.privateTabs.size());
    }

    /**
     * Idles a second after setup so startup work posted to the main looper has run before the test
     * continues.
     */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * performClick returns true only when the view has a click listener, so a row with no handler
     * fails here. The idle then lets posted work run.
     */
    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    static com.makeramen.roundedimageview.RoundedImageView card(RecyclerView grid, int position) {
        // The position must already have a laid-out view holder, or this throws.
        return ((TabSessionItemAdapter.TabSessionViewHolder) grid.findViewHolderForAdapterPosition(position)).mIvTabSession;
    }

    // Drags the row sideways across most of the grid, towards the grid's far side, as a finger would.
    static void swipe(RecyclerView grid, int position) {
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The step is a sixteenth of the grid's width, signed toward the far side. For example, a
        // row centred at x 100 in a 480-pixel grid gets a step of 30, and ten moves end at x 400.
        float step = (x < grid.getWidth() / 2f ? 1 : -1) * grid.getWidth() / 16f;
        // Every event shares one down time, so together they form a single gesture, with moves
        // spaced 50 ms apart.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        }
        // The finger lifts at the last move position 50 ms after it, then the idle lets the
        // removal that follows run.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
        idle();
    }

    /**
     * The first value is the browsing toolbar's count and the second is the switcher's normal-tab
     * label.
     */
    static void assertCounts(MainActivity main, String toolbar, String switcherNormal) {
        assertEquals(toolbar, main.mTopToolbar.mTvTabCount.getText().toString());
        assertEquals(switcherNormal, main.mTopToolbarMultiTab.mTvSwitchToNormal.getText().toString());
    }

    /**
     * Both toolbar backgrounds must be plain ColorDrawables, or the casts throw.
     */
    static void assertTheme(MainActivity main, int colorRes) {
        int color = main.getResources().getColor(colorRes);
        assertEquals(color, ((ColorDrawable) main.mTopToolbar.mRlToolbarTop.getBackground()).getColor());
        assertEquals(color, ((ColorDrawable) main.mTopToolbarMultiTab.mRlToolbarTopMulti.getBackground()).getColor());
    }

    /**
     * An empty private panel means the no-tab message is visible while the private grid and both
     * close-all controls are gone.
     */
    static void assertEmptyPrivatePanel(MainActivity main) {
        assertEquals(View.VISIBLE, main.mMultiTabLayout.mLlNoTabInfo.getVisibility());
        assertEquals(View.GONE, main.mMultiTabLayout.mMultiTabPrivate.getVisibility());
        assertEquals(View.GONE, main.mMultiTabLayout.mIvCloseAllTab.getVisibility());
        assertEquals(View.GONE, main.mMultiTabLayout.mTvCloseAllTab.getVisibility());
    }
}
