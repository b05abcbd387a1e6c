/*
 * The description of an ellipse: its animated size and center, whether it is drawn in reverse
 * direction, and whether it is hidden.
 */
package unnamed;

import android.graphics.PointF;

public class EllipseShape {

    public final String name;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableValue<PointF, PointF> position;
    public final boolean reversed;
    public final boolean hidden;

    public EllipseShape(String name, AnimatableValue<PointF, PointF> size, AnimatableValue<PointF, PointF> position,
                        boolean reversed, boolean hidden) {
        this.name = name;
        this.size = size;
        this.position = position;
        this.reversed = reversed;
        this.hidden = hidden;
    }
}
