/*
 * Routes a click on the "share link" row to the long-press link dialog, which shares the address.
 * The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLink_ViewBinding;

public class LongPressLinkShareLinkClickListener extends ViewClickListener {
    public final DialogLongPressLink dialog;

    public LongPressLinkShareLinkClickListener(DialogLongPressLink_ViewBinding binding, DialogLongPressLink dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickShareLink();
    }
}
