/*
 * Stores one animation segment: start and end values of type T, the frame range they span and an
 * optional interpolator. It maps that frame range onto progress values through the Composition,
 * computing each bound lazily and caching it in startProgress and endProgress. Keyframes without a
 * composition always cover the whole range from 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {
    @Nullable
    public final Composition composition;
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    public final float startFrame;
    @Nullable
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks a progress bound that has not been computed yet; the getters replace
     * it on first use.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public float startValueFloat = -3.9876458E6F;
    public float endValueFloat = -3.9876458E6F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public PointF startPathPoint = null;
    public PointF endPathPoint = null;
    @Nullable
    public final Interpolator interpolator;

    public Keyframe(
            Composition composition,
            @Nullable T startValue,
            @Nullable T endValue,
            @Nullable Interpolator interpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a static keyframe with the same start and end value and no interpolator, so isHold()
     * is true; the frame range is left as wide as possible.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * A missing interpolator means the start value is held for the whole segment rather than
     * blended toward the end value.
     */
    public boolean isHold() {
        return interpolator == null;
    }

    /**
     * With no endFrame the segment runs to 1. Otherwise the frame length is scaled by
     * composition.getDurationFrames() and added to the start: startProgress 0.2, frames 10 to 30
     * and getDurationFrames() of 100 give 0.2 + 20/100 = 0.4.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Fills the start cache first, so both bounds come from the same composition
                // values.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Offsets the frame by composition.startFrame and scales by
            // composition.getDurationFrames(): with a composition startFrame 0,
            // getDurationFrames() 100 and a keyframe startFrame 20, this gives 0.2.
            startProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return startProgress;
    }

    @Override
    public String toString() {
        return "Keyframe{"
                + "startValue="
                + startValue
                + ", endValue="
                + endValue
                + ", startFrame="
                + startFrame
                + ", endFrame="
                + endFrame
                + ", interpolator="
                + interpolator
                + '}';
    }

    /**
     * The range is half-open, so a progress equal to the end belongs to the next keyframe. With no
     * composition, a progress of exactly 1 is never contained.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }
}
