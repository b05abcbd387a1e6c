/*
 * Keyframes of a scale (x and y factors), animated by a PointValueInterpolator.
 */
package unnamed;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue<PointValue, PointValue> {

    public AnimatableScaleValue(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointValue, PointValue> createAnimation() {
        return new PointValueInterpolator(keyframes);
    }
}
