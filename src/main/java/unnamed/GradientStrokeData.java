/*
 * The description of a gradient stroke: the gradient (type, animated colors, start and end
 * points) and the stroke (width, opacity in percent, cap, join, miter limit, dash pattern and its
 * offset), and whether it is hidden.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * Holds a gradient stroke's settings as plain public final fields. The constructor copies each
 * argument straight into the matching field, without checks, so readers use the fields directly.
 * The dash list is stored as the same list object passed in, so later changes to that list show
 * through here.
 */
public class GradientStrokeData {

    public final String name;
    public final GradientType gradientType;
    /**
     * Animated as a whole: each value is a GradientColors pairing a color array with a same-length
     * array of stop positions.
     */
    public final AnimatableValue<GradientColors, GradientColors> gradientColor;
    public final AnimatableIntegerValue opacity;
    public final AnimatablePointValue startPoint;
    public final AnimatablePointValue endPoint;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    /**
     * A fixed float, unlike width, which is animated.
     */
    public final float miterLimit;
    /**
     * The dash pattern's lengths, each one animated on its own.
     */
    public final List<AnimatableFloatValue> lineDashPattern;
    /**
     * Null is allowed here, so readers must check it before use.
     */
    @Nullable public final AnimatableFloatValue dashOffset;
    public final boolean hidden;

    public GradientStrokeData(String name, GradientType gradientType,
                              AnimatableValue<GradientColors, GradientColors> gradientColor,
                              AnimatableIntegerValue opacity, AnimatablePointValue startPoint,
                              AnimatablePointValue endPoint, AnimatableFloatValue width,
                              ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType,
                              float miterLimit, List<AnimatableFloatValue> lineDashPattern,
                              @Nullable AnimatableFloatValue dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }
}
