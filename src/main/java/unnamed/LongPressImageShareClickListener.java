/*
 * Routes a click on the "share image" row to the long-press image dialog, which shares the image.
 * The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressImage;
import com.garralia.light.view.dialog.DialogLongPressImage_ViewBinding;

public class LongPressImageShareClickListener extends ViewClickListener {
    public final DialogLongPressImage dialog;

    public LongPressImageShareClickListener(DialogLongPressImage_ViewBinding binding, DialogLongPressImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickShareImage();
    }
}
