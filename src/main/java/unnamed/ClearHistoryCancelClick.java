/*
 * Routes a click on the Cancel button to the clear-history dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearHistory;
import com.garralia.light.view.dialog.DialogClearHistory_ViewBinding;

public class ClearHistoryCancelClick extends ViewClickListener {
    public final DialogClearHistory dialog;

    public ClearHistoryCancelClick(DialogClearHistory_ViewBinding binding, DialogClearHistory dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
