/*
 * Turns a list of keyframes of type K into a value of type A at the current progress (0 to 1).
 * The keyframe holding the progress is found, its own progress worked out through its
 * interpolator, and the subclass computes the value from the two. Listeners hear of value changes;
 * a value callback, once set, is there for subclasses to consult.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<Keyframe<K>> keyframes;
    public float progress = 0f;
    @Nullable public LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    // The keyframe whose range holds the progress; before the first or past the last, the nearest
    // end one.
    public Keyframe<K> getCurrentKeyframe() {
        for (int i = 0; i < keyframes.size(); i++) {
            if (keyframes.get(i).containsProgress(progress)) {
                return keyframes.get(i);
            }
        }
        Keyframe<K> first = keyframes.get(0);
        return progress < first.getStartProgress() ? first : keyframes.get(keyframes.size() - 1);
    }

    // How far the progress is through the current keyframe (0 to 1), through its interpolator. A
    // hold keyframe stays at 0, so its start value is kept.
    public float getInterpolatedKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isHold()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        float linear = end == start ? 0f : (progress - start) / (end - start);
        return keyframe.interpolator.getInterpolation(Math.max(0f, Math.min(1f, linear)));
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
