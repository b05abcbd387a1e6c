/*
 * The running form of an AnimatableTransform: animations for its anchor point, position, scale and
 * rotation, made into a matrix. The holder has no start and end opacity for repeated copies, so
 * both stay at 100 percent.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Transform {

    @Nullable public final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @Nullable public final BaseKeyframeAnimation<PointF, PointF> position;
    @Nullable public final BaseKeyframeAnimation<PointValue, PointValue> scale;
    @Nullable public final BaseKeyframeAnimation<Float, Float> rotation;
    public final BaseKeyframeAnimation<Float, Float> startOpacity =
            new FloatAnimation(Collections.singletonList(new Keyframe<>(100f)));
    public final BaseKeyframeAnimation<Float, Float> endOpacity =
            new FloatAnimation(Collections.singletonList(new Keyframe<>(100f)));
    public final Matrix matrix = new Matrix();

    public Transform(AnimatableTransform animatableTransform) {
        anchorPoint = animatableTransform.anchorPoint == null ? null : animatableTransform.anchorPoint.createAnimation();
        position = animatableTransform.position == null ? null : animatableTransform.position.createAnimation();
        scale = animatableTransform.scale == null ? null : animatableTransform.scale.createAnimation();
        rotation = animatableTransform.rotation == null ? null : animatableTransform.rotation.createAnimation();
    }

    public List<BaseKeyframeAnimation<?, ?>> animations() {
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();
        for (BaseKeyframeAnimation<?, ?> animation : new BaseKeyframeAnimation<?, ?>[] {anchorPoint, position, scale, rotation, startOpacity, endOpacity}) {
            if (animation != null) {
                animations.add(animation);
            }
        }
        return animations;
    }

    public void addAnimationsToLayer(BaseLayer layer) {
        for (BaseKeyframeAnimation<?, ?> animation : animations()) {
            layer.addAnimation(animation);
        }
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        for (BaseKeyframeAnimation<?, ?> animation : animations()) {
            animation.listeners.add(listener);
        }
    }

    // Takes a callback for the position; any other property is left to the caller (false).
    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.POSITION && position != null) {
            position.setValueCallback((LottieValueCallback<PointF>) callback);
            return true;
        }
        return false;
    }

    public Matrix getMatrix() {
        return getMatrixForRepeater(1f);
    }

    // The transform taken amount times: the position moved amount times, the rotation turned
    // amount times around the anchor point, and the scale raised to the power amount.
    public Matrix getMatrixForRepeater(float amount) {
        matrix.reset();
        if (position != null) {
            PointF p = position.getValue();
            matrix.preTranslate(p.x * amount, p.y * amount);
        }
        if (rotation != null) {
            PointF anchor = anchorPoint == null ? new PointF() : anchorPoint.getValue();
            matrix.preRotate(rotation.getValue() * amount, anchor.x, anchor.y);
        }
        if (scale != null) {
            PointValue s = scale.getValue();
            matrix.preScale((float) Math.pow(s.x, amount), (float) Math.pow(s.y, amount));
        }
        return matrix;
    }
}
