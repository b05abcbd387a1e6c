/*
 * Immutable description of a Lottie star or polygon: animatable point count, position, rotation,
 * inner and outer radius and roundness, plus a hidden flag. createContent turns it into a
 * PolystarContent that renders on a given layer, and PolystarType tags the shape as STAR or
 * POLYGON, each carrying an int code.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class PolystarShape implements ContentFactory {
    public final String name;
    public final PolystarType type;
    public final AnimatableFloatValue points;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue outerRadius;
    public final AnimatableFloatValue outerRoundness;
    public final AnimatableFloatValue innerRadius;
    public final AnimatableFloatValue innerRoundness;
    public final boolean hidden;

    /**
     * Parameters come in inner-then-outer order (inner radius, outer radius, inner roundedness,
     * outer roundedness), while the fields are declared outer first, so callers must follow the
     * parameter order, not the field order.
     */
    public PolystarShape(final String name, final PolystarType type, final AnimatableFloatValue points,
                         final AnimatableValue<PointF, PointF> position,
                         final AnimatableFloatValue rotation, final AnimatableFloatValue innerRadius, final AnimatableFloatValue outerRadius,
                         final AnimatableFloatValue innerRoundedness, final AnimatableFloatValue outerRoundedness, final boolean hidden) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundedness;
        this.outerRoundness = outerRoundedness;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(final LottieDrawable lottieDrawable, final BaseLayer layer) {
        // Each call builds a new PolystarContent bound to the given drawable and layer, with this
        // shape as its model; the shape itself keeps no per-layer state.
        return new PolystarContent(lottieDrawable, layer, this);
    }

    public enum PolystarType {
        STAR(1), POLYGON(2);
        public final int value;

        PolystarType(int value) {
            this.value = value;
        }
    }

}
