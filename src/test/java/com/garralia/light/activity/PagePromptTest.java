/*
 * Page prompts (job 17): the tab's prompt delegate shows each prompt as a dialog whose answer, or
 * closing, goes back through the prompt's callback; full-screen changes and a page's new-window
 * request reach the browser screen.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.light.TestServer;
import com.garralia.light.item.TabSessionItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSession.PromptDelegate;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.Choice;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Calls the current tab's prompt, content and navigation delegates directly, and checks the
 * Android dialogs that result and the answers they send back. Answers takes every callback type
 * and writes each answer into one list as a short string, so each test ends by comparing the whole
 * sequence in order. shown, rows, tap and press reach the latest AlertDialog, its list rows and
 * its buttons. press idles the main looper so that work posted by a button has run before the
 * dialog is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PagePromptTest {

    /**
     * Records each callback as text. Dismiss is written as dismiss, a button index as "button n"
     * and text as itself. A login becomes user:password, one choice "choice id", several "choices
     * [ids]", and files are written by last path segment or by count.
     */
    static class Answers implements PromptDelegate.ButtonCallback, PromptDelegate.TextCallback,
            PromptDelegate.AuthCallback, PromptDelegate.ChoiceCallback, PromptDelegate.FileCallback {
        final List<String> got = new ArrayList<>();

        public void dismiss() {
            got.add("dismiss");
        }

        public void confirm(int button) {
            got.add("button " + button);
        }

        public void confirm(String text) {
            got.add(text);
        }

        public void confirm(String username, String password) {
            got.add(username + ":" + password);
        }

        public void confirm(String[] ids) {
            got.add(String.join(",", ids));
        }

        public void confirm(Choice item) {
            got.add("choice " + item.id);
        }

        public void confirm(Choice[] items) {
            List<String> ids = new ArrayList<>();
            for (Choice item : items) {
                ids.add(item.id);
            }
            got.add("choices " + ids);
        }

        public void confirm(Context context, Uri uri) {
            got.add("file " + uri.getLastPathSegment());
        }

        public void confirm(Context context, Uri[] uris) {
            got.add("files " + uris.length);
        }
    }

    MainActivity activity;
    TabSessionItem tab;
    PromptDelegate prompts;
    /**
     * One instance serves every prompt in a test, so got collects answers across prompts.
     */
    Answers answers = new Answers();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = activity.currentTab;
        // Each test's prompts go to the delegate of the tab that is current at start.
        prompts = tab.getPromptDelegate();
    }

    static AlertDialog shown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row is read as a TextView. A disabled row gets " (off)" appended so that group
            // headers can be told apart.
            rows.add(((TextView) row).getText() + (list.getAdapter().isEnabled(i) ? "" : " (off)"));
        }
        return rows;
    }

    static void tap(ListView list, int position) {
        // Passes the position as both the list position and the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without idling, work posted to the main looper by the button could still be pending when
        // the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    static Choice choice(String id, boolean selected, Choice... items) {
        // The label is the upper-cased id, so rows read A, B and so on. A choice with no children
        // passes null items rather than an empty array.
        return new Choice(id, id.toUpperCase(), selected, items.length == 0 ? null : items);
    }

    @Test
    public void aChoicePromptIsAnsweredAnAlertDismissedAndATextPromptAnswered() {
        // Type 2 is a single choice: tapping a row answers with it and closes the dialog without
        // any button press.
        prompts.onChoicePrompt(tab, "Fruit", null, 2, new Choice[]{choice("a", false), choice("b", true)}, answers);
        AlertDialog dialog = shown();
        ListView list = (ListView) shadowOf(dialog).getView();
        assertEquals("Fruit", shadowOf(dialog).getTitle().toString());
        assertEquals(List.of("A", "B"), rows(list));
        tap(list, 0);
        assertFalse(dialog.isShowing());

        prompts.onAlert(tab, "Note", "Hello", answers);
        dialog = shown();
        assertEquals("Hello", shadowOf(dialog).getMessage().toString());
        // Confirming an alert answers through dismiss, not through a button index.
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        prompts.onTextPrompt(tab, "Name", "Your name", "Ann", answers);
        dialog = shown();
        EditText field = (EditText) shadowOf(dialog).getView();
        // The text field starts from the prompt's default value.
        assertEquals("Ann", field.getText().toString());
        field.setText("Bob");
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals(List.of("choice a", "dismiss", "Bob"), answers.got);
    }

    @Test
    public void multipleChoiceIndentsGroupLeavesAndAnswersTheCheckedRowsWhileCancelDismisses() {
        Choice[] choices = {choice("g", false, choice("c1", false), choice("c2", false)), choice("d", true)};
        prompts.onChoicePrompt(tab, "Pick", "Some", 3, choices, answers);
        AlertDialog dialog = shown();
        ListView list = (ListView) shadowOf(dialog).getView();
        // In a multiple-choice prompt a group row is disabled and its children are indented with a
        // tab.
        assertEquals(List.of("G (off)", "\tC1", "\tC2", "D"), rows(list));
        tap(list, 1);
        // The checked rows are answered in list order: c1 through the tap, and d because it
        // arrived selected.
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        prompts.onChoicePrompt(tab, "Pick", "Some", 3, choices, answers);
        // Cancel on a choice prompt or a text prompt answers dismiss.
        press(shown(), AlertDialog.BUTTON_NEGATIVE);
        prompts.onTextPrompt(tab, "Name", null, null, answers);
        press(shown(), AlertDialog.BUTTON_NEGATIVE);

        assertEquals(List.of("choices [c1, d]", "dismiss", "dismiss"), answers.got);
    }

    @Test
    public void aMenuGroupOpensItsItemsAsAMenuAndAFinishingScreenDismissesAtOnce() {
        // Type 1 is a menu. Here the group row stays enabled, and tapping it opens a second
        // dialog, titled with the group's label, that lists its children.
        prompts.onChoicePrompt(tab, "Menu", null, 1, new Choice[]{choice("x", false), choice("g", false, choice("y", false))}, answers);
        AlertDialog menu = shown();
        assertEquals(List.of("X", "G"), rows((ListView) shadowOf(menu).getView()));
        tap((ListView) shadowOf(menu).getView(), 1);
        assertFalse(menu.isShowing());
        AlertDialog group = shown();
        assertEquals("G", shadowOf(group).getTitle().toString());
        tap((ListView) shadowOf(group).getView(), 0);

        // Once the activity is finishing, prompts are dismissed without a dialog: the latest
        // dialog is still the group one, and a popup request is denied at once.
        activity.finish();
        prompts.onChoicePrompt(tab, "Menu", null, 1, new Choice[]{choice("x", false)}, answers);
        prompts.onAlert(tab, null, "Bye", answers);
        assertSame(group, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(AllowOrDeny.DENY, prompts.onPopupRequest(tab, "http://127.0.0.1/pop").mValue);
        // choice y comes from the group's menu; the two dismisses come from the choice prompt and
        // the alert raised after finish.
        assertEquals(List.of("choice y", "dismiss", "dismiss"), answers.got);
    }

    @Test
    public void buttonLoginColourAndFilePromptsAnswerAndAPopupIsAllowedOrDenied() throws Exception {
        // A null label leaves its button hidden. Pressing the negative button answers with that
        // button's index in this array, 2 for No.
        prompts.onButtonPrompt(tab, "Save?", null, new String[]{"Yes", null, "No"}, answers);
        AlertDialog dialog = shown();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);

        prompts.onAuthPrompt(tab, "Login", null, new PromptDelegate.AuthOptions("http://127.0.0.1/", "ann", null), answers);
        dialog = shown();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText("secret");
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        prompts.onColorPrompt(tab, "Colour", "#123456", answers);
        dialog = shown();
        // The colour list starts with the prompt's current value, followed by other entries
        // beginning with #000000. The tap at position 4 is expected to answer #ff0000.
        assertEquals("#123456", dialog.getListView().getAdapter().getItem(0));
        assertEquals("#000000", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 4, 4);

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Three files are placed in the public Downloads folder, which is the folder the file
        // prompt lists.
        for (String name : new String[]{"a.png", "b.pdf", "c.txt"}) {
            new File(downloads, name).createNewFile();
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        prompts.onFilePrompt(tab, "File", 1, new String[]{"image/*", ".PDF"}, answers);
        dialog = shown();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // The row order is not fixed, so the PDF's position is looked up before it is tapped.
        int pdf = "b.pdf".equals(dialog.getListView().getAdapter().getItem(0)) ? 0 : 1;
        dialog.getListView().performItemClick(null, pdf, pdf);

        // Each popup request asks first. Its result holds ALLOW after the positive button and DENY
        // after the negative one.
        GeckoResult<AllowOrDeny> popup = prompts.onPopupRequest(tab, "http://127.0.0.1/pop");
        press(shown(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(AllowOrDeny.ALLOW, popup.mValue);
        popup = prompts.onPopupRequest(tab, "http://127.0.0.1/pop");
        press(shown(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(AllowOrDeny.DENY, popup.mValue);

        assertEquals(List.of("button 2", "ann:secret", "#ff0000", "file b.pdf"), answers.got);
    }

    @Test
    public void dateWeekAndTimePromptsAnswerInTheirPageForms() {
        // Type 1 is a date written as yyyy-MM-dd, and the picker opens on day 31 of the given
        // value.
        prompts.onDateTimePrompt(tab, "Day", 1, "2024-05-31", "2024-01-01", "2024-12-31", answers);
        AlertDialog dialog = shown();
        DatePicker picker = (DatePicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(31, picker.getDayOfMonth());
        // DatePicker months count from 0, so month 5 is June and the answer is 2024-06-02.
        picker.updateDate(2024, 5, 2);
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        // Type 3 is an ISO week; confirming without a change answers the same text.
        prompts.onDateTimePrompt(tab, "Week", 3, "2020-W53", null, null, answers);
        press(shown(), AlertDialog.BUTTON_POSITIVE);
        prompts.onDateTimePrompt(tab, "Week", 3, "2021-W01", null, null, answers);
        dialog = shown();
        ((DatePicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).updateDate(2021, 0, 1);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Type 4 is a time of day written as HH:mm, answered unchanged.
        prompts.onDateTimePrompt(tab, "Time", 4, "13:45", null, null, answers);
        press(shown(), AlertDialog.BUTTON_POSITIVE);

        assertEquals(List.of("2024-06-02", "2020-W53", "2020-W53", "13:45"), answers.got);
    }

    @Test
    public void fullScreenHidesTheToolbarAndANewWindowOpensAShownTab() throws Exception {
        // Entering full screen hides the top toolbar, and leaving it shows the toolbar again.
        tab.getContentDelegate().onFullScreen(tab, true);
        assertEquals(View.GONE, activity.mLayoutToolbarTop.getVisibility());
        tab.getContentDelegate().onFullScreen(tab, false);
        assertEquals(View.VISIBLE, activity.mLayoutToolbarTop.getVisibility());

        try (TestServer server = new TestServer().html("/new", "New", "window")) {
            // The new-window request is expected to add a second normal tab and to complete with
            // it at once, while it is still unopened.
            GeckoResult<GeckoSession> window = tab.getNavigationDelegate().onNewSession(tab, server.url("/new"));
            assertEquals(2, activity.normalTabs.size());
            assertSame(activity.normalTabs.get(1), window.mValue);
            assertFalse(window.mValue.isOpen());
            // The engine's part: it opens the new session and loads the page into it.
            window.mValue.open(activity.runtime);
            window.mValue.loadUri(server.url("/new"));
            // Loading into the new session makes it the current tab. The toolbar then shows its
            // address and the GeckoView is visible.
            assertSame(window.mValue, activity.currentTab);
            BrowsingTest.loaded(activity, "New");
            assertEquals(server.url("/new"), BrowsingTest.toolbarText(activity));
            assertEquals(View.VISIBLE, activity.mNestedGeckoView.getVisibility());
        }
    }
}
