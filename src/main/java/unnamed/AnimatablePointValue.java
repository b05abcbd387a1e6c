/*
 * Keyframes of a point (a size, an anchor, a gradient end), animated by moving each coordinate
 * linearly from the keyframe's start point to its end point. Every value is written into one
 * PointF that the animation reuses.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue extends BaseAnimatableValue<PointF, PointF> {

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new KeyframeAnimation<PointF>(keyframes) {
            public final PointF point = new PointF();

            @Override
            public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                point.set(MiscUtils.lerp(keyframe.startValue.x, keyframe.endValue.x, keyframeProgress),
                        MiscUtils.lerp(keyframe.startValue.y, keyframe.endValue.y, keyframeProgress));
                return point;
            }
        };
    }
}
