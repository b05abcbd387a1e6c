/*
 * Routes a click on the "open in private tab" row to the long-press link-and-image dialog. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage_ViewBinding;

public class LinkAndImageOpenPrivateTabClickListener extends ViewClickListener {
    public final DialogLongPressLinkAndImage dialog;

    public LinkAndImageOpenPrivateTabClickListener(DialogLongPressLinkAndImage_ViewBinding binding, DialogLongPressLinkAndImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickOpenPrivateTab();
    }
}
