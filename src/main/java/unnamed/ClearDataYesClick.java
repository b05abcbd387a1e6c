/*
 * Routes a click on the Yes button to the clear-data dialog, which clears the data. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearData;
import com.garralia.light.view.dialog.DialogClearData_ViewBinding;

public class ClearDataYesClick extends ViewClickListener {
    public final DialogClearData dialog;

    public ClearDataYesClick(DialogClearData_ViewBinding binding, DialogClearData dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickYes();
    }
}
