/*
 * Long press (job 9): the engine's context menu on a link, an image, or an image inside a link
 * opens its dialog, whose rows open tabs, copy to the clipboard, share, open, download and share
 * the image. FileProvider keeps its roots in a static cache, so it is emptied for each test's own
 * data directory.
 */
package com.garralia.light.activity;

import static com.garralia.light.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.item.TabSessionItem;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoSession.ContentDelegate.ContextElement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Feeds context-menu events straight into the current tab's content delegate and checks the dialog
 * that results and what each of its rows does. longPress raises the dialog, and click presses a
 * row and expects the dialog to close. clipboard, shared, sharedImage and downloaded read each
 * outcome from the clipboard, the started-activity queue, the FileProvider URI and the shadow
 * DownloadManager. assertOpensTabs covers the open-in-tab rows for both plain links and links
 * around images, and the tabs it leaves behind carry into the assertions that follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class LongPressTest {

    /**
     * A PNG given as a data URL, so the image tests need no server for it.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Built afresh for each test by start.
     */
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // sCache is private and static, so reflection is needed to reach it and clear it before
        // the activity is built.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Dialog longPress(int type, String link, String src, String title, String alt) {
        TabSessionItem tab = activity.currentTab;
        // Calls onContextMenu directly at screen point 10, 20. The ContextElement fields here are,
        // in order, the type, the link, the image source, the link text and the alt text.
        tab.getContentDelegate().onContextMenu(tab, 10, 20, new ContextElement(type, link, src, title, alt));
        // The dialog must already be showing when the call returns, so the menu is expected to
        // appear synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Every row these tests click is expected to dismiss the dialog as it acts.
        assertFalse(dialog.isShowing());
    }

    String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, and throws if nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    Intent shared() {
        // Takes the next started activity off the shadow's queue, so each call consumes one intent
        // and requires it to be a send.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }

    void assertOpensTabs(int type, String link, String src) {
        TabSessionItem current = activity.currentTab;
        // The open-new-tab row is expected to load the link in the background. The current tab
        // stays current, and a second normal tab appears and takes the served page's title, A.
        click(longPress(type, link, src, "Link A", null), R.id.tv_open_new_tab);
        assertSame(current, activity.currentTab);
        assertEquals(2, activity.normalTabs.size());
        waitFor(() -> "A".equals(activity.normalTabs.get(1).getTitle()));

        click(longPress(type, link, src, "Link A", null), R.id.tv_open_private_tab);
        assertSame(current, activity.currentTab);
        // The private tab is created with the link as its URL, and the current tab stays
        // unchanged.
        assertEquals(link, activity.privateTabs.get(0).getUrl());
        // There are two normal tabs and one private tab, yet the counter reads 2, so the private
        // tab is not counted while a normal tab is current.
        assertEquals("2", activity.mTopToolbar.mTvTabCount.getText().toString());
    }

    Intent sharedImage(Dialog dialog) {
        // Sharing an image finishes after the click returns, so the dismissal is waited for here
        // rather than asserted at once as click does.
        dialog.findViewById(R.id.tv_share_image).performClick();
        waitFor(() -> !dialog.isShowing());
        Intent intent = shared();
        assertEquals("image/png", intent.getType());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is expected under the cache root of the app's provider authority, as
        // shared_image.png.
        assertEquals("content://com.garralia.light.provider/cache/shared_image.png", stream.toString());
        return intent;
    }

    DownloadManager.Request downloaded(Dialog dialog, String src) {
        click(dialog, R.id.tv_download_image);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download request must be recorded for the row's single click.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(src, shadowOf(request).getUri().toString());
        // The file name comes from the source path. Both .../cat.png and .../cat.png?w=2 must end
        // in /Pictures/cat.png, so any query is left off.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Pictures/cat.png"));
        return request;
    }

    @Test
    public void linkDialogOpensTabsCopiesTheAddressOrTextAndSharesTheLink() throws Exception {
        try (TestServer server = new TestServer()) {
            String link = server.html("/a", "A", "a").url("/a");
            assertOpensTabs(ContextElement.TYPE_NONE, link, null);
            // The long press is expected to vibrate for 50 milliseconds.
            assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

            Dialog dialog = longPress(ContextElement.TYPE_NONE, link, null, "Link A", null);
            // For a plain link, the dialog's title is the link address.
            assertEquals(link, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            click(dialog, R.id.tv_copy_link_address);
            assertEquals(link, clipboard());
            click(longPress(ContextElement.TYPE_NONE, link, null, "Link A", null), R.id.tv_copy_link_text);
            assertEquals("Link A", clipboard());
            click(longPress(ContextElement.TYPE_NONE, link, null, "Link A", null), R.id.tv_share_link);
            assertEquals(link, shared().getStringExtra(Intent.EXTRA_TEXT));

            dialog = longPress(ContextElement.TYPE_NONE, link, null, null, null);
            // Without link text, the copy-link-text row is hidden.
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_copy_link_text).getVisibility());
            // Tapping outside dismisses without starting an activity or opening a tab. The two
            // normal tabs are the ones left by assertOpensTabs.
            click(dialog, R.id.ll_outside);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(2, activity.normalTabs.size());
        }
    }

    @Test
    public void imageDialogOpensTheImageInANewTabDownloadsItIntoPicturesAndSharesIt() {
        String src = "http://127.0.0.1:9/img/cat.png";
        Dialog dialog = longPress(ContextElement.TYPE_IMAGE, null, src, null, "A cat");
        // An image without a link shows its alt text as the title.
        assertEquals("A cat", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("image/*", shadowOf(downloaded(dialog, src)).getMimeType().toString());

        TabSessionItem current = activity.currentTab;
        // The open-image row loads the image source, here the data URL, in a background normal
        // tab.
        click(longPress(ContextElement.TYPE_IMAGE, null, PNG, null, null), R.id.tv_open_image_new_tab);
        assertSame(current, activity.currentTab);
        assertEquals(PNG, activity.normalTabs.get(1).getUrl());
        assertEquals("2", activity.mTopToolbar.mTvTabCount.getText().toString());

        sharedImage(longPress(ContextElement.TYPE_IMAGE, null, PNG, null, null));
        // Tapping outside must dismiss the image dialog too.
        click(longPress(ContextElement.TYPE_IMAGE, null, PNG, null, null), R.id.ll_outside);
    }

    @Test
    public void linkAndImageDialogActsOnTheLinkAndOnTheImage() throws Exception {
        try (TestServer server = new TestServer()) {
            String link = server.html("/a", "A", "a").url("/a");
            // With both a link and an image, the tab rows act on the link, not on the image.
            assertOpensTabs(ContextElement.TYPE_IMAGE, link, PNG);

            Dialog dialog = longPress(ContextElement.TYPE_IMAGE, link, PNG, "Link A", "A cat");
            // The title shows the link even though alt text is given.
            assertEquals(link, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            click(dialog, R.id.tv_copy_link_address);
            assertEquals(link, clipboard());
            click(longPress(ContextElement.TYPE_IMAGE, link, PNG, null, null), R.id.tv_share_link);
            assertEquals(link, shared().getStringExtra(Intent.EXTRA_TEXT));
            sharedImage(longPress(ContextElement.TYPE_IMAGE, link, PNG, null, null));
            // A source with a query string still yields the cat.png file name.
            downloaded(longPress(ContextElement.TYPE_IMAGE, link, "http://127.0.0.1:9/cat.png?w=2", null, null),
                    "http://127.0.0.1:9/cat.png?w=2");

            TabSessionItem current = activity.currentTab;
            click(longPress(ContextElement.TYPE_IMAGE, link, PNG, null, null), R.id.tv_open_image_new_tab);
            assertSame(current, activity.currentTab);
            // The new tab is at index 2 because assertOpensTabs already added one normal tab
            // beside the first.
            assertEquals(PNG, activity.normalTabs.get(2).getUrl());
            click(longPress(ContextElement.TYPE_IMAGE, link, PNG, null, null), R.id.ll_outside);
            // The outside tap opens nothing, which leaves the three normal tabs.
            assertEquals(3, activity.normalTabs.size());
        }
    }

    @Test
    public void anImageWithoutSourceOrAnElementWithoutLinkShowsNoDialog() {
        TabSessionItem tab = activity.currentTab;
        tab.getContentDelegate().onContextMenu(tab, 0, 0, new ContextElement(ContextElement.TYPE_IMAGE, "http://a.example/", null, null, null));
        tab.getContentDelegate().onContextMenu(tab, 0, 0, new ContextElement(ContextElement.TYPE_NONE, null, null, null, null));
        // No dialog is shown anywhere in this test, so null here means that neither element raised
        // one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
