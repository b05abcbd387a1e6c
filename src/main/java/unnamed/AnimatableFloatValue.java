/*
 * Keyframes of a float (a rotation, a radius, a width...), animated by a FloatAnimation.
 */
package unnamed;

import java.util.List;

public class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
