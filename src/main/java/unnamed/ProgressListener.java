/*
 * Callback that, when invoked, hands the progress fixed at construction to the drawable's
 * setProgress method; the composition argument is not read.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ProgressListener implements ModelListener {
    public final LottieDrawable drawable;
    public final float progress;

    public ProgressListener(LottieDrawable drawable, float progress) {
        this.drawable = drawable;
        this.progress = progress;
    }

    @Override
    public void accept(Composition composition) {
        drawable.setProgress(progress);
    }
}
