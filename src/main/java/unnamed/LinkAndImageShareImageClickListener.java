/*
 * Click handler that sends every click to the long-press link and image dialog's share-image
 * action.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage_ViewBinding;

public class LinkAndImageShareImageClickListener extends ViewClickListener {
    public final DialogLongPressLinkAndImage dialog;

    public LinkAndImageShareImageClickListener(DialogLongPressLinkAndImage_ViewBinding dialogLongPressLinkAndImage_ViewBinding, DialogLongPressLinkAndImage dialogLongPressLinkAndImage) {
        this.dialog = dialogLongPressLinkAndImage;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not consulted, so every view bound to this listener triggers the
        // same share action.
        this.dialog.onClickShareImage();
    }
}
