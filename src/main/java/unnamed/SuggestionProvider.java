/*
 * Background task that asks a search-suggestion service for the typed text and hands the answers
 * to listener on the main thread, each as a SuggestionItem with a title and no address. The
 * service's address is the Hawk setting key_suggestion_url, to which the encoded text is appended;
 * it answers with a JSON array whose second element lists the suggestions, e.g.
 * ["ne",["news","netflix"]]. A failed request or an unreadable answer gives an empty list. A
 * cancelled task reports nothing.
 */
package unnamed;

import android.os.AsyncTask;

import com.garralia.light.item.SuggestionItem;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SuggestionProvider extends AsyncTask<String, Void, List<SuggestionItem>> {
    public static final String KEY_SUGGESTION_URL = "key_suggestion_url";
    // The default engine's public suggestion service.
    public static final String DEFAULT_SUGGESTION_URL = "https://suggestqueries.google.com/complete/search?client=firefox&q=";

    public SuggestionListener listener;

    public interface SuggestionListener {
        void onSuggestionsLoaded(List<SuggestionItem> suggestions);
    }

    @Override
    public List<SuggestionItem> doInBackground(String... texts) {
        List<SuggestionItem> suggestions = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(Hawk.get(KEY_SUGGESTION_URL, DEFAULT_SUGGESTION_URL) + URLEncoder.encode(texts[0], "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONArray answers = new JSONArray(body.toString(charsetOf(connection.getContentType()))).getJSONArray(1);
            for (int i = 0; i < answers.length(); i++) {
                suggestions.add(new SuggestionItem(answers.getString(i), null));
            }
        } catch (IOException | JSONException e) {
            suggestions.clear();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return suggestions;
    }

    @Override
    public void onPostExecute(List<SuggestionItem> suggestions) {
        if (listener != null) {
            listener.onSuggestionsLoaded(suggestions);
        }
    }

    // The charset named in the Content-Type header, UTF-8 when none is named.
    public static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }
}
