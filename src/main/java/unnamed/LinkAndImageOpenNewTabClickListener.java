/*
 * Routes a click on the "open in new tab" row to the long-press link-and-image dialog. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage_ViewBinding;

public class LinkAndImageOpenNewTabClickListener extends ViewClickListener {
    public final DialogLongPressLinkAndImage dialog;

    public LinkAndImageOpenNewTabClickListener(DialogLongPressLinkAndImage_ViewBinding binding, DialogLongPressLinkAndImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickOpenNewTab();
    }
}
