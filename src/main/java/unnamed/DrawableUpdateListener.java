/*
 * When a is called with a Composition, it calls g on the LottieDrawable given at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class DrawableUpdateListener implements LottieDrawable.a {

    public final LottieDrawable drawable;

    public DrawableUpdateListener(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(Composition composition) {
        drawable.g();
    }
}
