/*
 * Loads request data into an image view through Glide. Loaders hang together through parent,
 * and each one may own the view its requests load into (target).
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class RequestLoader {
    public RequestLoader parent;
    public ImageView target;

    public static void loadForDeferredCall(ImageView target, Object data) {
        Glide.with(target).load(data).into(target);
    }
}
