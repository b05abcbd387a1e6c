/*
 * Forwards a click to the long-press dialog's copy-link action; the view binding argument is
 * accepted but never stored.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage_ViewBinding;

public class LinkAndImageCopyLinkClickListener extends ViewClickListener {
    public final DialogLongPressLinkAndImage dialog;

    public LinkAndImageCopyLinkClickListener(DialogLongPressLinkAndImage_ViewBinding binding, DialogLongPressLinkAndImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickCopyLinkAddress();
    }
}
