/*
 * Glide target of the long-press image dialog's share action: the loaded bitmap is written as a
 * PNG into the app's cache directory and offered to other apps with ACTION_SEND through the app's
 * FileProvider, then the dialog closes. shareBitmap is also used by LinkAndImageShareTarget.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garralia.light.view.dialog.DialogLongPressImage;

import java.io.File;
import java.io.FileOutputStream;

public class LongPressImageShareTarget extends CustomTarget<Bitmap> {
    public final DialogLongPressImage dialog;

    public LongPressImageShareTarget(DialogLongPressImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        shareBitmap(DialogLongPressImage.getHostContext(dialog), resource);
        dialog.dismiss();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        // A failed write or a missing receiver leaves quietly, as the other share actions do.
        try {
            File file = new File(context.getCacheDir(), "shared_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            context.startActivity(intent);
        } catch (Exception e) {
            // ignored
        }
    }
}
