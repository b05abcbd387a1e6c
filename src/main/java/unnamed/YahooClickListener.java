/*
 * Click listener that passes each clicked view straight to the search engine dialog's
 * onRadioClick, so the dialog works out the chosen option from that view.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogSearchEngines;
import com.garralia.light.view.dialog.DialogSearchEngines_ViewBinding;

/**
 * Click event listener of the dialog to select the search engine.
 * Forwards the clicked view to {@link DialogSearchEngines#onRadioClick(View)}.
 */
public class YahooClickListener extends ViewClickListener {

    public final DialogSearchEngines dialog;

    /**
     * Only the dialog reference is stored.
     */
    public YahooClickListener(DialogSearchEngines_ViewBinding binding, DialogSearchEngines searchEngines) {
        this.dialog = searchEngines;
    }

    @Override
    public void doClick(View view) {
        dialog.onRadioClick(view);
    }
}
