/*
 * When accept is called with a Composition, it calls invalidateSelf on the LottieDrawable given at
 * construction.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class DrawableUpdateListener implements ModelListener {

    public final LottieDrawable drawable;

    public DrawableUpdateListener(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void accept(Composition composition) {
        drawable.invalidateSelf();
    }
}
