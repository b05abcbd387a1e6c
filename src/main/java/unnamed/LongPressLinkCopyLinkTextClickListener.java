/*
 * Routes a click on the "copy link text" row to the long-press link dialog, which copies the
 * link's text. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLink_ViewBinding;

public class LongPressLinkCopyLinkTextClickListener extends ViewClickListener {
    public final DialogLongPressLink dialog;

    public LongPressLinkCopyLinkTextClickListener(DialogLongPressLink_ViewBinding binding, DialogLongPressLink dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCopyLinkText();
    }
}
