/*
 * Forwards a click to onClickOpenPrivateTab on the long-press link dialog through
 * ViewClickListener's doClick hook.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLink_ViewBinding;

public class LongPressLinkOpenPrivateTabClickListener extends ViewClickListener {

    /**
     * The dialog that receives every click, set once at construction.
     */
    public final DialogLongPressLink link;

    public LongPressLinkOpenPrivateTabClickListener(DialogLongPressLink_ViewBinding binding, DialogLongPressLink link) {
        super();
        this.link = link;
    }

    @Override
    public void doClick(View view) {
        link.onClickOpenPrivateTab();
    }
}
