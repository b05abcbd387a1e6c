/*
 * Settings (job 16): opened from the browser's menu; the search engine, the home page, clearing
 * data with "don't ask again", policy, share, feedback, rating and about, through the screen's
 * rows and its dialogs.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.view.dialog.DialogFeedback;
import com.orhanobut.hawk.Hawk;
import com.willy.ratingbar.ScaleRatingBar;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/**
 * Each test builds its own activities on Robolectric's simulated main thread, then checks results
 * in three places: the screen's views, values read back from Hawk, and history rows counted in
 * Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Reaches settings the way a user does. The three-dot icon shows a popup, and its settings row
     * makes MainActivity start an intent. Robolectric records that intent instead of launching it,
     * so the intent is checked to target SettingActivity and then used to build and set up the
     * real activity.
     */
    static SettingActivity openFromMenu(MainActivity main) {
        main.mTopToolbar.mIv3Dots.performClick();
        // The popup is read as the application's latest popup window, so this only finds the right
        // one when the three-dot click has just shown it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_settings).performClick();
        // Pops the intent that was recorded. If the settings row started nothing, this is null and
        // the next line throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Builds SettingActivity directly without an intent, for tests where the entry path does not
     * matter. A second instance built this way shows only what was persisted, not what the first
     * instance's views hold.
     */
    static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Taps a settings row and returns the newest dialog, asserting that it is showing. If the tap
     * opened no dialog, an older one would be returned, and the showing check catches that only
     * when the older dialog has been closed.
     */
    static Dialog open(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The id is looked up inside the dialog's own views, so it must belong to the dialog's layout;
     * otherwise findViewById returns null and the click throws.
     */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Counts every RealmHistoryItem row through a fresh Realm built from the app's configuration.
     * The try block closes that Realm after each count, which matters because waitFor calls this
     * repeatedly while polling.
     */
    static int history() {
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            return realm.where(RealmHistoryItem.class).findAll().size();
        }
    }

    /**
     * By default the home-page label is hidden and the engine is shown as Google with its radio
     * button checked. Choosing another engine stores its URL, title and radio id under three
     * separate Hawk keys, and a new activity reads them back into both the label and the radio
     * group.
     */
    @Test
    public void menuOpensSettingsWhereTheChosenEngineIsStoredUnderItsThreeKeysAndShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openFromMenu(main);
        assertEquals(View.GONE, settings.mTvHomePageUrl.getVisibility());
        assertEquals("Google", settings.mTvSearchEngines.getText().toString());

        Dialog dialog = open(settings, R.id.ll_setting_search_engines);
        assertEquals(R.id.rbt_google, ((RadioGroup) dialog.findViewById(R.id.rg_search_engines)).getCheckedRadioButtonId());
        click(dialog, R.id.rbt_duck_duck_go);

        // Checking a radio button is enough to close the dialog; there is no separate confirm
        // step.
        assertFalse(dialog.isShowing());
        assertEquals("Duckduckgo", settings.mTvSearchEngines.getText().toString());
        assertEquals("https://www.duckduckgo.com/?q=", Hawk.get("key_search_engine"));
        assertEquals("Duckduckgo", Hawk.get("key_search_engine_title"));
        assertEquals(R.id.rbt_duck_duck_go, (int) Hawk.get("key_search_engine_id"));

        // A second activity proves the choice was persisted, not just written into the first
        // activity's label.
        SettingActivity again = settings();
        assertEquals("Duckduckgo", again.mTvSearchEngines.getText().toString());
        Dialog reopened = open(again, R.id.ll_setting_search_engines);
        assertEquals(R.id.rbt_duck_duck_go, ((RadioGroup) reopened.findViewById(R.id.rg_search_engines)).getCheckedRadioButtonId());
    }

    @Test
    public void homePageIsSavedShownAndOpenedByANewTabWhileAnInvalidOneIsRefused() throws Exception {
        // The server answers at /home with an HTML page titled Home; the try block stops the
        // server when the test ends.
        try (TestServer server = new TestServer().html("/home", "Home", "home")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            SettingActivity settings = openFromMenu(main);
            Dialog dialog = open(settings, R.id.ll_setting_home_page);
            TextView field = dialog.findViewById(R.id.edt_set_home_page);
            // Text that is not a URL is refused with a toast, the dialog stays open, and nothing
            // is stored under the key.
            field.setText("not an address");
            click(dialog, R.id.tv_save);
            assertEquals("Url is not valid", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertNull(Hawk.get("home_page_default"));

            field.setText(server.url("/home"));
            click(dialog, R.id.tv_save);
            assertFalse(dialog.isShowing());
            assertEquals(server.url("/home"), Hawk.get("home_page_default"));
            assertEquals(View.VISIBLE, settings.mTvHomePageUrl.getVisibility());
            assertEquals(server.url("/home"), settings.mTvHomePageUrl.getText().toString());
            // A freshly built settings screen also shows the saved address, so the label is filled
            // from storage.
            assertEquals(server.url("/home"), settings().mTvHomePageUrl.getText().toString());

            // With a home page stored, a new tab loads that page. The wait needs both the page
            // title and two history rows before the tab is checked.
            main.onNewTab();
            TestServer.waitFor(() -> "Home".equals(main.currentTab.getTitle()) && history() == 2);
            // A tab opened on the stored address does not report itself as the home page.
            assertFalse(main.currentTab.isHomePage());

            // Saving the reopened dialog without typing stores an empty string rather than null.
            // The label hides again and the next new tab is a home-page tab.
            dialog = open(settings, R.id.ll_setting_home_page);
            click(dialog, R.id.tv_save);
            assertEquals("", Hawk.get("home_page_default"));
            assertEquals(View.GONE, settings.mTvHomePageUrl.getVisibility());
            main.onNewTab();
            assertTrue(main.currentTab.isHomePage());
        }
    }

    @Test
    public void clearDataWithDontAskAgainClearsHistoryAndCookiesThenLaterTapsClearAtOnce() throws Exception {
        try (TestServer server = new TestServer()) {
            // The handler runs on the HTTP server's threads while the test reads the list, so a
            // thread-safe list is used.
            List<String> cookies = new CopyOnWriteArrayList<>();
            server.server.createContext("/cookie", exchange -> {
                // Records the Cookie header of each request. String.valueOf turns a missing header
                // into the text "null", so every entry shows whether the browser sent a cookie
                // back.
                cookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
                // Every response sets a cookie. A later request that still arrives without one
                // therefore shows that the cookie was cleared in between.
                exchange.getResponseHeaders().add("Set-Cookie", "k=v; Path=/");
                exchange.getResponseHeaders().set("Content-Type", "text/html");
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.loadUrl(server.url("/cookie"));
            TestServer.waitFor(() -> history() == 2);
            SettingActivity settings = openFromMenu(main);

            // Cancel closes the dialog and leaves both history rows in place.
            Dialog dialog = open(settings, R.id.ll_setting_clear_data);
            click(dialog, R.id.tv_cancel);
            assertFalse(dialog.isShowing());
            assertEquals(2, history());

            dialog = open(settings, R.id.ll_setting_clear_data);
            // Yes clears history. With the checkbox untouched, the "don't ask again" flag is never
            // written.
            click(dialog, R.id.tv_yes);
            assertFalse(dialog.isShowing());
            assertEquals(0, history());
            assertNull(Hawk.get("clear_all_data_checked"));

            main.loadUrl(server.url("/cookie"));
            TestServer.waitFor(() -> history() == 2);
            // Both requests came without a cookie: the first because none had been set yet, the
            // second because clearing removed the one set by the first.
            assertEquals("[null, null]", cookies.toString());
            dialog = open(settings, R.id.ll_setting_clear_data);
            // Ticking the box before Yes stores the flag as true, and history is cleared as
            // before.
            click(dialog, R.id.fr_checkbox);
            click(dialog, R.id.tv_yes);
            assertTrue(Hawk.get("clear_all_data_checked"));
            assertEquals(0, history());

            main.loadUrl(server.url("/cookie"));
            TestServer.waitFor(() -> history() == 2);
            // With the flag stored, tapping the row clears history at once. No new dialog appears,
            // so the latest dialog is still the one from before.
            settings.findViewById(R.id.ll_setting_clear_data).performClick();
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertEquals(0, history());
            main.loadUrl(server.url("/cookie"));
            TestServer.waitFor(() -> history() == 2);
            // The fourth entry is also null, so this silent clear removed cookies as well as
            // history.
            assertEquals("[null, null, null, null]", cookies.toString());
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndMarksTheAppRatedOnSubmit() {
        SettingActivity settings = settings();
        Dialog dialog = open(settings, R.id.ll_setting_feed_back);
        click(dialog, R.id.tv_submit);
        assertEquals("Please write your comment before submit!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(Hawk.get("pref_rated"));

        ((TextView) dialog.findViewById(R.id.edt_feedback)).setText("works");
        click(dialog, R.id.tv_submit);
        assertFalse(dialog.isShowing());
        assertTrue(Hawk.get("pref_rated"));

        dialog = open(settings, R.id.ll_setting_feed_back);
        click(dialog, R.id.tv_later);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateRefusesNoStarsOpensFeedbackUnderFourAndTheStorePageOtherwise() {
        SettingActivity settings = settings();
        Dialog dialog = open(settings, R.id.ll_setting_rate_us);
        ScaleRatingBar bar = dialog.findViewById(R.id.rating_bar);
        click(dialog, R.id.tv_rate);
        assertEquals("Please rating!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // pref_rating reads 0 while no star has been chosen.
        assertEquals(0, (int) Hawk.get("pref_rating"));

        // The third star is clicked twice; the rating stored afterwards is 3.
        bar.getChildAt(2).performClick();
        bar.getChildAt(2).performClick();
        click(dialog, R.id.tv_rate);
        assertFalse(dialog.isShowing());
        assertEquals(3, (int) Hawk.get("pref_rating"));
        // The rate dialog has closed, so the newest dialog is the feedback dialog it opened.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof DialogFeedback && feedback.isShowing());
        assertNull(Hawk.get("pref_rated"));

        dialog = open(settings, R.id.ll_setting_rate_us);
        ((ScaleRatingBar) dialog.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        click(dialog, R.id.tv_rate);
        assertTrue(Hawk.get("pref_rated"));
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garralia.light", store.getDataString());
        // Starting the store intent leaves the rate dialog open; Later is what closes it.
        click(dialog, R.id.tv_later);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutShowsTheManifestVersionAndChecksForUpdatesOnTheWebWithoutAStore() {
        SettingActivity settings = settings();
        Dialog dialog = open(settings, R.id.ll_setting_about);
        // The label is the app's version name prefixed with "Version ".
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());

        // By default Robolectric does not check whether a started intent resolves, so the store
        // intent is recorded as is.
        click(dialog, R.id.tv_check_update);
        assertEquals("market://details?id=com.garralia.light", shadowOf(settings).getNextStartedActivity().getDataString());

        // Only the web store address is registered as resolvable. With checkActivities on,
        // Robolectric throws when an intent resolves to nothing, so the store intent cannot start
        // and the web address is what gets started.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garralia.light"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(dialog, R.id.tv_check_update);
        assertEquals(web.getDataString(), shadowOf(settings).getNextStartedActivity().getDataString());

        click(dialog, R.id.tv_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void policyAndShareSendTheirIntentsAndBackCloses() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.ll_setting_policy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://lightbrowser.example/policy", policy.getDataString());

        settings.findViewById(R.id.ll_setting_share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.garralia.light", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(settings.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));

        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
