/*
 * Routes a click on a tap outside the rows to the long-press link dialog, which closes it. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLink_ViewBinding;

public class LongPressLinkOutsideClickListener extends ViewClickListener {
    public final DialogLongPressLink dialog;

    public LongPressLinkOutsideClickListener(DialogLongPressLink_ViewBinding binding, DialogLongPressLink dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickOutSide();
    }
}
