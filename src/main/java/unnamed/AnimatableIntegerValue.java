/*
 * Keyframes of an integer (an opacity in percent), animated by rounding a linear blend of each
 * keyframe's start and end value.
 */
package unnamed;

import java.util.List;

public class AnimatableIntegerValue extends BaseAnimatableValue<Integer, Integer> {

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new KeyframeAnimation<Integer>(keyframes) {
            @Override
            public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                return Math.round(MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress));
            }
        };
    }
}
