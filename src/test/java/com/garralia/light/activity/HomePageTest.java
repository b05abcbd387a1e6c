/*
 * The home page (job 11): top sites from a loopback top-sites page, pages added through the add
 * dialog (with their favicons fetched and cached) kept across starts, the dialog's refusals, and
 * edit mode with its remove buttons and Done.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.adapter.HomePageItemAdapter.HomePageItemViewHolder;
import com.garralia.light.item.HomePageItem;
import com.garralia.light.view.dialog.DialogAddToHomePage;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.orhanobut.hawk.Hawk;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives MainActivity through Robolectric against a loopback TestServer and the Hawk store,
 * checking the home-page grid, the add dialog and edit mode. start builds a resumed activity and
 * waits for its item list to fill, cell lays out the grid so a position gets a bound view holder,
 * and titles reads every tile's label through cell. Items saved under "home_page_items" outlive an
 * activity, so a second start checks what was kept. The top-sites page is found through the URL
 * put under "key_top_sites_url" before start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * The item list is filled after setup returns, so this waits for it to be non-empty. Even with
     * no top-sites page the list holds the Add tile, so the wait ends in every test here.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> !activity.homePageItems.isEmpty());
        return activity;
    }

    /**
     * A RecyclerView binds view holders only when it is laid out, so the grid is measured and laid
     * out at exactly 1080 by 1920 before the lookup. Without this the lookup returns null for
     * positions not yet bound.
     */
    static HomePageItemViewHolder cell(MainActivity activity, int position) {
        View grid = activity.mHomePage.mRcNormalHomePage;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return (HomePageItemViewHolder) activity.mHomePage.mRcNormalHomePage.findViewHolderForAdapterPosition(position);
    }

    /**
     * Asks for a holder at every adapter position, so every tile must fit in the 1080 by 1920
     * layout that cell gives. A position outside it would come back null and fail here; the tests
     * here use at most nine tiles.
     */
    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.homePageItemAdapter.getItemCount(); i++) {
            titles.add(cell(activity, i).mTvTitle.getText().toString());
        }
        return titles;
    }

    @Test
    public void gridShowsTheTopSitesThenTheAddTileAndKeepsThemAcrossStarts() throws Exception {
        try (TestServer server = new TestServer()) {
            // The first link points under /other/ rather than /siteinfo/, and the titles below
            // expect it to be left out. Only the eight /siteinfo/ links count, and link text such
            // as site1.com is expected to show as site1.
            StringBuilder links = new StringBuilder("<a href=\"/other/x.com\">x.com</a>");
            for (int i = 1; i <= 8; i++) {
                links.append("<a href=\"/siteinfo/site").append(i).append(".com\">site").append(i).append(".com</a>");
            }
            // The page is served at the top-sites URL plus the default locale's country code,
            // which is the address the activity is expected to request.
            server.html("/topsites/" + Locale.getDefault().getCountry(), "Top sites", links.toString());
            Hawk.put("key_top_sites_url", server.url("/topsites/"));

            MainActivity activity = start();

            assertTrue(activity.mHomePage.isHomePageShown());
            assertEquals(View.VISIBLE, activity.mHomePage.mRcNormalHomePage.getVisibility());
            // Eight sites qualify, but the grid is expected to show seven of them and then the Add
            // tile, while the saved list below holds eight entries.
            assertEquals(List.of("site1", "site2", "site3", "site4", "site5", "site6", "site7", "Add"), titles(activity));
            assertEquals(8, Hawk.<List<HomePageItem>>get("home_page_items").size());

            // A second activity reads the saved items. The server counts a single request, which
            // shows the top-sites page was not fetched again.
            MainActivity later = start();
            assertEquals(titles(activity), titles(later));
            assertEquals(1, server.requests.size());

            // Opening an incognito tab swaps the normal grid for the private home page.
            later.onNewIncognitoTab();
            assertEquals(View.GONE, later.mHomePage.mRcNormalHomePage.getVisibility());
            assertEquals(View.VISIBLE, later.mHomePage.mRlPrivateHomePage.getVisibility());
        }
    }

    @Test
    public void menuAddsThePageAsATileWhoseFaviconIsCachedAndWhichOpensInANewStart() throws Exception {
        try (TestServer server = new TestServer()) {
            server.html("/page", "Shop", "shelves");
            // A blank 16 by 16 PNG is served as the favicon, so both the cached file and, later,
            // its decoded width can be checked.
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            // The handler is added on the underlying HTTP server and records its path in
            // server.requests, so the test can tell that the favicon was asked for.
            server.server.createContext("/favicon.ico", exchange -> {
                server.requests.add("/favicon.ico");
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.size());
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png.toByteArray());
                }
            });
            MainActivity activity = start();
            activity.onSearchTextEntered(server.url("/page"));
            // The add dialog is expected to be filled from the loaded page's title, so the test
            // waits for that title first.
            TestServer.waitFor(() -> "Shop".equals(activity.currentTab.getTitle()));

            activity.mTopToolbar.mIv3Dots.performClick();
            // The overflow menu is a popup window, reached as the application's latest one. Its
            // add-to-home-page row opens the add dialog.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_add_to_home_page).performClick();
            DialogAddToHomePage dialog = (DialogAddToHomePage) ShadowDialog.getLatestDialog();
            assertEquals("Shop", dialog.mEdtTitle.getText().toString());
            assertEquals(server.url("/page"), dialog.mEdtUrl.getText().toString());
            dialog.findViewById(R.id.tv_add).performClick();

            // Adding closes the dialog and puts the new tile before the Add tile.
            assertFalse(dialog.isShowing());
            assertEquals(List.of("Shop", "Add"), titles(activity));
            HomePageItem item = activity.homePageItems.get(0);
            // The favicon is fetched after the tile is added, so the path is waited for rather
            // than read at once.
            TestServer.waitFor(() -> item.getFaviconPath() != null);
            assertTrue(server.requests.contains("/favicon.ico"));
            assertTrue(new File(item.getFaviconPath()).length() > 0);

            MainActivity later = start();
            assertEquals(List.of("Shop", "Add"), titles(later));
            // The cached path is saved with the item, so a new start reuses the same file.
            assertEquals(item.getFaviconPath(), later.homePageItems.get(0).getFaviconPath());
            HomePageItemViewHolder shop = cell(later, 0);
            // The avatar is set asynchronously. A RoundedDrawable whose source bitmap is 16 wide
            // shows that the cached PNG was decoded into the tile.
            TestServer.waitFor(() -> shop.mIvAvatar.getDrawable() instanceof RoundedDrawable
                    && ((RoundedDrawable) shop.mIvAvatar.getDrawable()).getSourceBitmap().getWidth() == 16);
            // Clicking the tile opens its page in the current tab, which hides the home page once
            // the title arrives.
            shop.mLlHomePageItem.performClick();
            TestServer.waitFor(() -> "Shop".equals(later.currentTab.getTitle()));
            assertFalse(later.mHomePage.isHomePageShown());
        }
    }

    @Test
    public void addTileOpensAnEmptyDialogThatRefusesEmptyFieldsAndInvalidAddresses() {
        // No top-sites URL is stored in this test, so the grid holds only the Add tile.
        MainActivity activity = start();
        assertEquals(List.of("Add"), titles(activity));
        cell(activity, 0).mLlHomePageItem.performClick();
        DialogAddToHomePage dialog = (DialogAddToHomePage) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", dialog.mEdtTitle.getText().toString());

        // Each row holds a title, an address and the toast expected for that pair. An empty field
        // of either kind gives the same message, and text that is not an address gives the other.
        String[][] refused = {{"", "site.com", "empty title or url"}, {"Site", "", "empty title or url"},
                {"Site", "not an address", "Url is not valid"}};
        for (String[] entry : refused) {
            dialog.mEdtTitle.setText(entry[0]);
            dialog.mEdtUrl.setText(entry[1]);
            dialog.findViewById(R.id.tv_add).performClick();
            assertEquals(entry[2], ShadowToast.getTextOfLatestToast());
            // A refusal leaves the dialog open so the fields can be corrected.
            assertTrue(dialog.isShowing());
        }
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel adds nothing, so the list still holds only the Add tile.
        assertEquals(1, activity.homePageItems.size());
    }

    @Test
    public void longPressStartsEditModeOnlyAboveEightItemsAndRemovesAddedTiles() throws Exception {
        try (TestServer server = new TestServer()) {
            // Seven top sites plus the Add tile make eight items, which is not enough for edit
            // mode.
            StringBuilder links = new StringBuilder();
            for (int i = 1; i <= 7; i++) {
                links.append("<a href=\"/siteinfo/site").append(i).append(".com\">site").append(i).append(".com</a>");
            }
            server.html("/topsites/" + Locale.getDefault().getCountry(), "Top sites", links.toString());
            Hawk.put("key_top_sites_url", server.url("/topsites/"));
            MainActivity activity = start();

            // A long press at exactly eight items neither sets editMode nor shows Done.
            cell(activity, 0).mLlHomePageItem.performLongClick();
            assertFalse(activity.homePageItemAdapter.editMode);
            assertFalse(activity.mHomePage.isDoneShown());

            // The added page lands after the seven sites at position 7, bringing the grid to nine
            // items.
            activity.addHomePageItem("Mine", server.url("/mine"));
            assertEquals("Mine", titles(activity).get(7));
            cell(activity, 0).mLlHomePageItem.performLongClick();
            assertTrue(activity.mHomePage.isDoneShown());
            for (int i = 0; i < 9; i++) {
                // Only the added tile at position 7 shows a remove button; the top sites at
                // positions 0 to 6 and the Add tile at 8 do not.
                assertEquals(i == 7 ? View.VISIBLE : View.GONE, cell(activity, i).mIvRemove.getVisibility());
            }
            // In edit mode a tile click does not open its page, so the current tab stays on the
            // home page.
            cell(activity, 0).mLlHomePageItem.performClick();
            assertTrue(activity.currentTab.isHomePage());

            cell(activity, 7).mIvRemove.performClick();
            // The removal is saved at once, leaving eight stored entries, and the title disappears
            // from the grid.
            assertEquals(8, Hawk.<List<HomePageItem>>get("home_page_items").size());
            assertFalse(titles(activity).contains("Mine"));
            // Done ends edit mode and hides the remove buttons again.
            activity.mHomePage.mTvDone.performClick();
            assertFalse(activity.mHomePage.isDoneShown());
            assertFalse(activity.homePageItemAdapter.editMode);
            assertEquals(View.GONE, cell(activity, 0).mIvRemove.getVisibility());
        }
    }
}
