/*
 * Forwards a view click to the long-press image dialog's download handler, using the dialog passed
 * as target.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressImage;
import com.garralia.light.view.dialog.DialogLongPressImage_ViewBinding;

public class LongPressImageDownloadClickListener extends ViewClickListener {
    public final DialogLongPressImage dialog;

    public LongPressImageDownloadClickListener(DialogLongPressImage_ViewBinding binding, DialogLongPressImage target) {
        dialog = target;
    }

    @Override
    public void doClick(View v) {
        dialog.onClickDownloadImage();
    }
}
