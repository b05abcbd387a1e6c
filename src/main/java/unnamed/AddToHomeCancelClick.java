/*
 * Routes a click on the Cancel button to the add-to-home-page dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogAddToHomePage;
import com.garralia.light.view.dialog.DialogAddToHomePage_ViewBinding;

public class AddToHomeCancelClick extends ViewClickListener {
    public final DialogAddToHomePage dialog;

    public AddToHomeCancelClick(DialogAddToHomePage_ViewBinding binding, DialogAddToHomePage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
