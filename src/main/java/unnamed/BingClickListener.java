/*
 * Click listener for the rbt_bing radio button. It hands the clicked view to the dialog's
 * onRadioClick, which tells the options apart from that view, the same as YahooClickListener
 * does.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogSearchEngines;
import com.garralia.light.view.dialog.DialogSearchEngines_ViewBinding;

/**
 * Click events from the radio buttons to select the engine.
 * The event is directed to the dialog {@link DialogSearchEngines#onRadioClick(View)}.
 */
public class BingClickListener extends ViewClickListener {

    public final DialogSearchEngines dialog;

    /**
     * Only the dialog reference is stored.
     */
    public BingClickListener(DialogSearchEngines_ViewBinding binding, DialogSearchEngines searchEngines) {
        this.dialog = searchEngines;
    }

    @Override
    public void doClick(View view) {
        dialog.onRadioClick(view);
    }
}
