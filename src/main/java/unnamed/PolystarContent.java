/*
 * The outline of a PolystarShape: a polygon with the given number of points on the outer radius,
 * or a star whose points alternate between the outer and the inner radius, turned by the rotation
 * (degrees, the first point straight up at 0) and centred on the position. Roundness is not drawn.
 * The path is rebuilt only after an animated value changes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Builds its outline from up to five animations created from the shape, each registered with the
 * layer and listening back to this object. A value change only marks the cached path stale and
 * asks the drawable to redraw. getPath then rebuilds the path once and reuses it until the next
 * change, so the path and isPathValid are shared state between the two.
 */
public class PolystarContent implements PathContent, BaseKeyframeAnimation.AnimationListener {

    public final LottieDrawable lottieDrawable;
    public final PolystarShape shape;
    public final Path path = new Path();
    public final BaseKeyframeAnimation<?, Float> pointsAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, Float> rotationAnimation;
    public final BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
    @Nullable public final BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
    public boolean isPathValid;

    public PolystarContent(LottieDrawable lottieDrawable, BaseLayer layer, PolystarShape shape) {
        this.lottieDrawable = lottieDrawable;
        this.shape = shape;
        pointsAnimation = shape.points.createAnimation();
        positionAnimation = shape.position.createAnimation();
        rotationAnimation = shape.rotation.createAnimation();
        outerRadiusAnimation = shape.outerRadius.createAnimation();
        // Only a star gets an inner-radius animation, and getPath uses whether this is null to
        // choose between star and polygon.
        innerRadiusAnimation = shape.type == PolystarShape.PolystarType.STAR ? shape.innerRadius.createAnimation() : null;

        BaseKeyframeAnimation<?, ?>[] animations = {pointsAnimation, positionAnimation, rotationAnimation,
                outerRadiusAnimation, innerRadiusAnimation};
        // The missing inner radius of a polygon is skipped here, so it is neither added to the
        // layer nor listened to.
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            if (animation != null) {
                layer.addAnimation(animation);
                animation.listeners.add(this);
            }
        }
    }

    @Override
    public String getName() {
        return shape.name;
    }

    @Override
    public void onValueChanged() {
        // Clearing the flag makes the next getPath rebuild the path.
        isPathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }
        path.reset();
        if (!shape.hidden) {
            // A fractional count is floored, e.g. 5.7 gives 5 points, and 0 points leaves the loop
            // empty.
            int points = (int) Math.floor(pointsAnimation.getValue());
            // A star has twice as many corners, e.g. 5 points gives 10, with even corners on the
            // outer radius and odd ones on the inner.
            int corners = innerRadiusAnimation == null ? points : points * 2;
            // At rotation 0 the start angle is -90 degrees, so the first corner lands at (0,
            // -radius).
            double startAngle = Math.toRadians(rotationAnimation.getValue() - 90.0);
            double anglePerCorner = 2.0 * Math.PI / corners;
            for (int i = 0; i < corners; i++) {
                float radius = innerRadiusAnimation != null && i % 2 == 1
                        ? innerRadiusAnimation.getValue() : outerRadiusAnimation.getValue();
                double angle = startAngle + i * anglePerCorner;
                float x = (float) (radius * Math.cos(angle));
                float y = (float) (radius * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            PointF position = positionAnimation.getValue();
            // Corners are computed around the origin and then shifted to the position.
            path.offset(position.x, position.y);
            path.close();
        }
        // A hidden shape is cached as an empty path too.
        isPathValid = true;
        return path;
    }
}
