/*
 * Glide target of the share-image action of the long-press dialog for an image inside a link: the
 * loaded bitmap is shared with ACTION_SEND like LongPressImageShareTarget does, then the dialog
 * closes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;

public class LinkAndImageShareTarget extends CustomTarget<Bitmap> {
    public final DialogLongPressLinkAndImage dialog;

    public LinkAndImageShareTarget(DialogLongPressLinkAndImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        LongPressImageShareTarget.shareBitmap(DialogLongPressLinkAndImage.getHostContext(dialog), resource);
        dialog.dismiss();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
