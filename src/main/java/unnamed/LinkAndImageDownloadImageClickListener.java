/*
 * Routes a click on the "download image" row to the long-press link-and-image dialog, which
 * downloads the image. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage_ViewBinding;

public class LinkAndImageDownloadImageClickListener extends ViewClickListener {
    public final DialogLongPressLinkAndImage dialog;

    public LinkAndImageDownloadImageClickListener(DialogLongPressLinkAndImage_ViewBinding binding, DialogLongPressLinkAndImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickDownloadImage();
    }
}
