/*
 * Routes a click on the Yes button to the clear-history dialog, which reports the confirmation to
 * its listener and closes. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearHistory;
import com.garralia.light.view.dialog.DialogClearHistory_ViewBinding;

public class ClearHistoryYesClick extends ViewClickListener {
    public final DialogClearHistory dialog;

    public ClearHistoryYesClick(DialogClearHistory_ViewBinding binding, DialogClearHistory dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickYes();
    }
}
