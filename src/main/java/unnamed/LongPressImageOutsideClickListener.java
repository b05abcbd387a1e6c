/*
 * Routes a click on a tap outside the rows to the long-press image dialog, which closes it. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressImage;
import com.garralia.light.view.dialog.DialogLongPressImage_ViewBinding;

public class LongPressImageOutsideClickListener extends ViewClickListener {
    public final DialogLongPressImage dialog;

    public LongPressImageOutsideClickListener(DialogLongPressImage_ViewBinding binding, DialogLongPressImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickOutSide();
    }
}
