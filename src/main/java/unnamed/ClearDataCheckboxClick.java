/*
 * Routes a click on the "don't ask again" box to the clear-data dialog, which toggles it. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearData;
import com.garralia.light.view.dialog.DialogClearData_ViewBinding;

public class ClearDataCheckboxClick extends ViewClickListener {
    public final DialogClearData dialog;

    public ClearDataCheckboxClick(DialogClearData_ViewBinding binding, DialogClearData dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCheckbox();
    }
}
