/*
 * Routes a click on the Cancel button to the home page address dialog, which closes it. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogHomePageDefault;
import com.garralia.light.view.dialog.DialogHomePageDefault_ViewBinding;

public class HomePageCancelClickListener extends ViewClickListener {
    public final DialogHomePageDefault dialog;

    public HomePageCancelClickListener(DialogHomePageDefault_ViewBinding binding, DialogHomePageDefault dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
