/*
 * Forwards a view click to the long-press image dialog's open-in-new-tab handler, using the dialog
 * passed as target.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressImage;
import com.garralia.light.view.dialog.DialogLongPressImage_ViewBinding;

public class LongPressImageOpenNewTabClickListener extends ViewClickListener {
    public final DialogLongPressImage dialog;

    public LongPressImageOpenNewTabClickListener(DialogLongPressImage_ViewBinding binding, DialogLongPressImage target) {
        dialog = target;
    }

    @Override
    public void doClick(View v) {
        dialog.onClickOpenImageInNewTab();
    }
}
