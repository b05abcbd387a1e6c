/*
 * Animates a float by moving linearly from a keyframe's start value to its end value.
 */
package unnamed;

import java.util.List;

public class FloatAnimation extends KeyframeAnimation<Float> {

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }

    public float getFloatValue() {
        return getValue();
    }
}
