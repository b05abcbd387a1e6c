/*
 * Watches the find-in-page field of the top toolbar and passes each new query to the callback's
 * onFindQueryChanged, which searches the page. Clearing the field (hideFindInPage does so) passes
 * the empty query the same way.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garralia.light.view.toolbar.TopToolbar;

public class FindInPageTextWatcher implements TextWatcher {
    public final TopToolbar toolbar;

    public FindInPageTextWatcher(TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TopToolbar.getCallback(toolbar) != null) {
            TopToolbar.getCallback(toolbar).onFindQueryChanged(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
