/*
 * Click listener that forwards a click to the long-press link dialog's onClickOpenNewTab handler;
 * of the constructor arguments, only the dialog is kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLink_ViewBinding;

public class LongPressLinkOpenNewTabClickListener extends ViewClickListener {
    public final DialogLongPressLink target;

    public LongPressLinkOpenNewTabClickListener(DialogLongPressLink_ViewBinding binding, DialogLongPressLink target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickOpenNewTab();
    }
}
