/*
 * Holds a drawable and a frame number so that a later call to accept() passes that frame to the
 * drawable's setFrame method. The Composition argument is ignored.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class FrameSeekAction implements ModelListener {

    public final LottieDrawable drawable;
    public final int frame;

    public FrameSeekAction(LottieDrawable drawable, int frame) {
        this.drawable = drawable;
        this.frame = frame;
    }

    @Override
    public void accept(Composition composition) {
        drawable.setFrame(frame);
    }
}
