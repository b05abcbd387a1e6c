/*
 * Produces the point for one keyframe of a point animation. An attached value callback gets the
 * first chance to supply it; otherwise each coordinate comes from MiscUtils.lerpCoordinate applied
 * to the start value, the end value and the keyframe progress.
 */
package unnamed;

import java.util.List;

public class PointValueInterpolator extends KeyframeAnimation {

    /**
     * Every computed result is written into this one object, so callers get the same mutable
     * instance on each call and must copy it if they keep it past the next call.
     */
    public final PointValue reusablePoint = new PointValue(1.0F, 1.0F);

    public PointValueInterpolator(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        Object endValue = keyframe.endValue;
        // Both ends must be present; a keyframe missing either one throws IllegalStateException
        // instead of returning a point.
        if (startValue != null && endValue != null) {
            PointValue startPoint = (PointValue) startValue;
            PointValue endPoint = (PointValue) endValue;
            PointValue customPoint = this.valueCallback != null
                    ? (PointValue) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(),
                            startPoint, endPoint, keyframeProgress, getInterpolatedKeyframeProgress(), progress)
                    : null;
            // A non-null callback result is returned as is and leaves reusablePoint untouched; a
            // null result falls through to the computed point.
            if (customPoint != null) {
                return customPoint;
            } else {
                float x = MiscUtils.lerpCoordinate(startPoint.x, endPoint.x, keyframeProgress);
                float y = MiscUtils.lerpCoordinate(startPoint.y, endPoint.y, keyframeProgress);
                this.reusablePoint.x = x;
                this.reusablePoint.y = y;
                return this.reusablePoint;
            }
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

}
