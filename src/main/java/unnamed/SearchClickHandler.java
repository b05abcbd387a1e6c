/*
 * The suggestion list's click listener: it holds the browser screen, through which
 * SearchItemAdapter loads a tapped suggestion or copies it into the toolbar's search field.
 */
package unnamed;

import com.garralia.light.activity.MainActivity;
import com.garralia.light.adapter.SearchItemAdapter;

public class SearchClickHandler implements SearchItemAdapter.SearchClickListener {
    public final MainActivity activity;

    public SearchClickHandler(MainActivity activity) {
        this.activity = activity;
    }
}
