/*
 * Routes a click on the Save button to the home page address dialog, which checks and stores the
 * address. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogHomePageDefault;
import com.garralia.light.view.dialog.DialogHomePageDefault_ViewBinding;

public class HomePageSaveClickListener extends ViewClickListener {
    public final DialogHomePageDefault dialog;

    public HomePageSaveClickListener(DialogHomePageDefault_ViewBinding binding, DialogHomePageDefault dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickSave();
    }
}
