/*
 * Routes a click on the Later button to the rate dialog, which closes it. The binding argument is
 * not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogRate;
import com.garralia.light.view.dialog.DialogRate_ViewBinding;

public class RateLaterClickListener extends ViewClickListener {
    public final DialogRate dialog;

    public RateLaterClickListener(DialogRate_ViewBinding binding, DialogRate dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickLater();
    }
}
