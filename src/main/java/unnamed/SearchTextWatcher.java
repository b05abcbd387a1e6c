/*
 * Drives the toolbar's search suggestions as the user types. Each non-empty edit starts a fresh
 * SuggestionProvider whose listener rebuilds the toolbar's shared suggestion list and reports it
 * through the toolbar callback. Clearing the text instead returns control to the URL via
 * onUrlApplied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garralia.light.R;
import com.garralia.light.item.SuggestionItem;
import com.garralia.light.view.toolbar.TopToolbar;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 検索窓のリスナー
 */
public class SearchTextWatcher implements TextWatcher {
    public final TopToolbar toolbar;

    public SearchTextWatcher(TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            // Cancels the previous keystroke's task so its late results cannot overwrite the list
            // for newer text.
            if (TopToolbar.getSuggestionProvider(toolbar) != null) {
                TopToolbar.getSuggestionProvider(toolbar).cancel(true);
                TopToolbar.setSuggestionProvider(toolbar, null);
            }
            TopToolbar.setSuggestionProvider(toolbar, new SuggestionProvider());
            TopToolbar.getSuggestionProvider(toolbar).listener = list -> {
                // Rebuilt from scratch on every result; one matching bookmark gives the bookmark
                // header, that match, the engine title, then the provider's items.
                TopToolbar.getSuggestions(toolbar).clear();

                List<SuggestionItem> bookmarksAndHistory = TopToolbar.filterSuggestions(toolbar, s.toString(), TopToolbar.getBookmarkSuggestions(toolbar));
                if (bookmarksAndHistory.size() > 0) {
                    TopToolbar.getSuggestions(toolbar).add(new SuggestionItem(TopToolbar.getHostContext(toolbar).getString(R.string.bookmark_and_history)));
                    TopToolbar.getSuggestions(toolbar).addAll(bookmarksAndHistory);
                }

                // Always added, read from Hawk with Google as the default, even when the provider
                // returned nothing.
                TopToolbar.getSuggestions(toolbar).add(new SuggestionItem(Hawk.get("key_search_engine_title", "Google")));
                TopToolbar.getSuggestions(toolbar).addAll(list);

                // The listener runs only once results arrive, so the text and callback are checked
                // again at that point.
                if (!TextUtils.isEmpty(s) && TopToolbar.getCallback(toolbar) != null) {
                    TopToolbar.getCallback(toolbar).onSuggestionsUpdated(TopToolbar.getSuggestions(toolbar));
                }

                if (!TopToolbar.isSearchActive(toolbar) && TopToolbar.getCallback(toolbar) != null) {
                    TopToolbar.getCallback(toolbar).onUrlApplied();
                }
            };
            TopToolbar.getSuggestionProvider(toolbar).execute(s.toString());
        } else if (TopToolbar.getCallback(toolbar) != null) {
            TopToolbar.getCallback(toolbar).onUrlApplied();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
