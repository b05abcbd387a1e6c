/*
 * Routes a click on the "copy link address" row to the long-press link-and-image dialog, which
 * copies the address. The binding argument is not kept.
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
    public void doClick(View view) {
        dialog.onClickCopyLinkAddress();
    }
}
