/*
 * Routes a click on the "don't ask again" box to the clear-history dialog, which toggles it. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearHistory;
import com.garralia.light.view.dialog.DialogClearHistory_ViewBinding;

public class ClearHistoryCheckboxClick extends ViewClickListener {
    public final DialogClearHistory dialog;

    public ClearHistoryCheckboxClick(DialogClearHistory_ViewBinding binding, DialogClearHistory dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCheckbox();
    }
}
