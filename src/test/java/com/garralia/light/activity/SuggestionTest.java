/*
 * Suggestions while typing (job 6): bookmark and history matches under their header, the
 * engine's title, then the suggestion service's entries; a tap loads, the add-text icon fills the
 * field, an emptied field hides the list.
 */
package com.garralia.light.activity;

import static com.garralia.light.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.light.R;
import com.garralia.light.TestServer;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.item.RealmHistoryItem;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;

/**
 * Suggestions arrive asynchronously, so these tests wait for the list's adapter to be replaced
 * before reading rows. Bookmarks and history are written straight into Realm, and Hawk keys point
 * the suggestion service and search engine at a local TestServer.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    /**
     * Builds the browser, focuses the address field and idles a second so work posted by focusing
     * runs before any text is typed.
     */
    static MainActivity typeInto(String text) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mTopToolbar.mAtvSearch.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(activity, text);
        return activity;
    }

    static void type(MainActivity activity, String text) {
        // Each finished suggestion round installs a new adapter, so a change of adapter object is
        // what the wait detects.
        RecyclerView.Adapter<?> before = activity.mRvSuggestSearch.getAdapter();
        activity.mTopToolbar.mAtvSearch.setText(text);
        waitFor(() -> activity.mRvSuggestSearch.getAdapter() != before);
    }

    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = row.findViewById(R.id.tv_search_title);
            TextView url = row.findViewById(R.id.tv_search_url);
            rows.add(title == null ? "# " + ((TextView) row).getText()
                    : title.getText() + (url.getVisibility() == View.VISIBLE ? " " + url.getText() : ""));
        }
        return rows;
    }

    /**
     * Takes triples of kind, title and address. "bookmark" makes a RealmBookmarkItem; any other
     * kind makes a history item whose header flag is true only for "header". The argument count
     * must be a multiple of three, or the last triple reads past the array.
     */
    static void store(Object... titlesAndUrls) {
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(r -> {
                for (int i = 0; i < titlesAndUrls.length; i += 3) {
                    if ("bookmark".equals(titlesAndUrls[i])) {
                        r.insertOrUpdate(new RealmBookmarkItem((String) titlesAndUrls[i + 1], (String) titlesAndUrls[i + 2]));
                    } else {
                        RealmHistoryItem item = new RealmHistoryItem();
                        item.setTitle((String) titlesAndUrls[i + 1]);
                        item.setUri((String) titlesAndUrls[i + 2]);
                        item.setHeader("header".equals(titlesAndUrls[i]));
                        r.insertOrUpdate(item);
                    }
                }
            });
        }
    }

    @Test
    public void typedTextShowsMatchesAndServiceSuggestionsWhichLoadOrFillTheField() throws Exception {
        try (TestServer server = new TestServer()) {
            // The service reply is a JSON array of the query followed by its list of suggestions.
            server.page("/complete", "application/json", "[\"ne\",[\"news today\",\"netflix\"]]");
            server.html("/news", "News", "news");
            server.html("/search", "Results", "results");
            Hawk.put("key_suggestion_url", server.url("/complete?q="));
            Hawk.put("key_search_engine", server.url("/search?q="));
            store("bookmark", "Daily News", server.url("/news"), "bookmark", "Weather", server.url("/weather"));

            MainActivity activity = typeInto("ne");

            // The first request the server saw is the suggestion query, with the typed text
            // appended to the configured prefix.
            assertEquals("/complete?q=ne", server.requests.get(0));
            // The order is the local-match header, then the matches, then the engine's title as a
            // header (Google here, since no title key is set), then the service's entries. The
            // Weather bookmark does not contain "ne" and is left out.
            assertEquals(List.of("# Bookmark and history", "Daily News " + server.url("/news"), "# Google",
                    "news today", "netflix"), rows(activity.mRvSuggestSearch));
            assertEquals(View.VISIBLE, activity.mRvSuggestSearch.getVisibility());
            // Emptying the field hides the list straight away, with no wait.
            activity.mTopToolbar.mAtvSearch.setText("");
            assertEquals(View.GONE, activity.mRvSuggestSearch.getVisibility());

            type(activity, "ne");
            // Position 4 is "netflix". Its add-text icon copies the text into the field without
            // loading anything.
            activity.mRvSuggestSearch.findViewHolderForAdapterPosition(4).itemView
                    .findViewById(R.id.iv_add_text_search).performClick();
            assertEquals("netflix", activity.mTopToolbar.getText());

            // Position 3 is "news today". Tapping it loads the search prefix plus the encoded
            // text, hides the list, puts the resulting address in the field and takes focus away.
            activity.mRvSuggestSearch.findViewHolderForAdapterPosition(3).itemView.performClick();
            waitFor(() -> "Results".equals(activity.currentTab.getTitle()));
            assertTrue(server.requests.contains("/search?q=news%20today"));
            assertEquals(View.GONE, activity.mRvSuggestSearch.getVisibility());
            assertEquals(server.url("/search?q=news%20today"), activity.mTopToolbar.getText());
            assertFalse(activity.mTopToolbar.mAtvSearch.hasFocus());

            // Focus is lost after loading, so it is requested again before typing. Position 1 is
            // then the Daily News bookmark, and tapping it loads that page.
            activity.mTopToolbar.mAtvSearch.requestFocus();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            type(activity, "daily");
            activity.mRvSuggestSearch.findViewHolderForAdapterPosition(1).itemView.performClick();
            waitFor(() -> "News".equals(activity.currentTab.getTitle()));
        }
    }

    @Test
    public void atMostThreeMatchesOfTitleOrAddressWithoutHistoryHeadersAndAFailedServiceGivesOnlyTheEngine() throws Exception {
        try (TestServer server = new TestServer()) {
            Hawk.put("key_suggestion_url", server.url("/complete?q="));
            Hawk.put("key_search_engine_title", "Bing");
            // Against "mA", matching ignores case and checks both title and address. Mail, Other
            // (by its address), Maps and Maps 2 match, and the header row is never listed. Only
            // three are shown, so Maps 2 is dropped.
            store("bookmark", "Mail", "http://a.example/", "header", "Maps day", null,
                    "history", "Other", "http://MAPS.example/", "history", "Maps", "http://b.example/",
                    "history", "Maps 2", "http://c.example/", "bookmark", "Weather", "http://w.example/");

            // The server has no /complete page, so the service adds nothing and only the engine
            // title from key_search_engine_title follows the matches.
            MainActivity activity = typeInto("mA");

            assertEquals(List.of("# Bookmark and history", "Mail http://a.example/", "Other http://MAPS.example/",
                    "Maps http://b.example/", "# Bing"), rows(activity.mRvSuggestSearch));
            // With no local match, even the local-match header is omitted and only the engine row
            // remains.
            type(activity, "zz");
            assertEquals(List.of("# Bing"), rows(activity.mRvSuggestSearch));
        }
    }
}
