/*
 * Background task that downloads a country's top-sites page and collects the text of up to seven
 * site links, then hands that list to listener when it completes. The country part of the address
 * comes from the first execute argument. The result is always an ArrayList of strings, and it is
 * empty when the download fails with an IOException.
 */
package unnamed;

import android.os.AsyncTask;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class TopSitesTask extends AsyncTask {

    public TopSitesTask.OnSitesLoadedListener listener;

    @Override
    public Object doInBackground(Object[] params) {
        // Params must be a String[] with at least one element; anything else throws before the
        // request is made.
        // The page address is a setting (key_top_sites_url) whose default is the public page.
        final String url = ConcatUtil.newBuilderWith(Hawk.get("key_top_sites_url", "https://www.alexa.com/topsites/countries/"))
                .append(((String[]) params)[0]).toString();
        final ArrayList<String> sites = new ArrayList<>();
        try {
            final Document doc = HttpConnection.connect(url).get();
            // Matches anchors whose href begins with /siteinfo/, in page order.
            final ArrayList<Element> links = doc.select("a[href^=/siteinfo/]");
            // Take at most the first 7 sites
            for (int i = 0; i < 7 && i < links.size(); i++) {
                sites.add(links.get(i).text());
            }
        } catch (IOException e) {
            // Only IOException is caught; the empty list is then returned instead of an error.
            e.printStackTrace();
        }
        return sites;
    }

    @Override
    public void onPostExecute(Object res) {
        final ArrayList<String> passedResult = (ArrayList<String>) res;
        super.onPostExecute(passedResult);
        // The listener must be set before the task finishes; when it is null, the result is
        // dropped.
        if (listener != null) {
            listener.onSitesLoaded(passedResult);
        }
    }

    public interface OnSitesLoadedListener {
        void onSitesLoaded(ArrayList<String> topSites);
    }
}
