/*
 * Routes a click on the rbt_duck_duck_go radio button, with the clicked view, to the search engine
 * dialog, which works out the chosen engine from that view. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogSearchEngines;
import com.garralia.light.view.dialog.DialogSearchEngines_ViewBinding;

public class DuckDuckGoClickListener extends ViewClickListener {
    public final DialogSearchEngines dialog;

    public DuckDuckGoClickListener(DialogSearchEngines_ViewBinding binding, DialogSearchEngines dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onRadioClick(view);
    }
}
