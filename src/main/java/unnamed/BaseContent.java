/*
 * The common part of a stroke: a stroke paint with its cap, join and miter limit, animated width,
 * opacity (in percent) and dash pattern, and the outlines it strokes. setContents gathers the
 * outlines that come after the stroke into one path group; draw strokes them all with the paint,
 * which subclasses may dress first (a gradient shader, for example).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, ValueCallbackHost {

    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final List<PathGroup> pathGroups = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> widthAnimation;
    public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    public final List<BaseKeyframeAnimation<?, Float>> dashPatternAnimations = new ArrayList<>();
    @Nullable public final BaseKeyframeAnimation<?, Float> dashPatternOffsetAnimation;

    public BaseContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
                       float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
                       List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);

        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }

        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashPatternAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        if (dashPatternOffsetAnimation != null) {
            animations.add(dashPatternOffsetAnimation);
        }
        for (int i = 0; i < animations.size(); i++) {
            layer.addAnimation(animations.get(i));
            animations.get(i).listeners.add(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        PathGroup pathGroup = new PathGroup();
        for (int i = 0; i < contentsAfter.size(); i++) {
            if (contentsAfter.get(i) instanceof PathContent) {
                pathGroup.paths.add((PathContent) contentsAfter.get(i));
            }
        }
        if (!pathGroup.paths.isEmpty()) {
            pathGroups.add(pathGroup);
        }
    }

    public void addPaths(Matrix parentMatrix) {
        path.reset();
        for (int groupIndex = 0; groupIndex < pathGroups.size(); groupIndex++) {
            PathGroup pathGroup = pathGroups.get(groupIndex);
            for (int pathIndex = 0; pathIndex < pathGroup.paths.size(); pathIndex++) {
                path.addPath(pathGroup.paths.get(pathIndex).getPath(), parentMatrix);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255f);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        paint.setStrokeWidth(widthAnimation.getValue());
        // A dash pattern needs an even number of lengths, at least two.
        if (dashPatternAnimations.size() >= 2 && dashPatternAnimations.size() % 2 == 0) {
            float[] intervals = new float[dashPatternAnimations.size()];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = dashPatternAnimations.get(i).getValue();
            }
            float phase = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getValue();
            paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
        addPaths(parentMatrix);
        canvas.drawPath(path, paint);
    }

    // The bounds of the outlines, widened by half the stroke width on each side.
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        addPaths(parentMatrix);
        path.computeBounds(rect, false);
        float halfWidth = widthAnimation.getValue() / 2f;
        outBounds.set(rect.left - halfWidth, rect.top - halfWidth, rect.right + halfWidth, rect.bottom + halfWidth);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        }
    }

    // The outlines one stroke draws.
    public static class PathGroup {
        public final List<PathContent> paths = new ArrayList<>();
    }
}
