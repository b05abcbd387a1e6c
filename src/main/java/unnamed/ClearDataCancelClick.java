/*
 * Routes a click on the Cancel button to the clear-data dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearData;
import com.garralia.light.view.dialog.DialogClearData_ViewBinding;

public class ClearDataCancelClick extends ViewClickListener {
    public final DialogClearData dialog;

    public ClearDataCancelClick(DialogClearData_ViewBinding binding, DialogClearData dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
