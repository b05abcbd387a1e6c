/*
 * An animated outline with its own animated opacity (in percent).
 */
package unnamed;

import android.graphics.Path;

public class ShapeItem {

    public final AnimatableValue<ShapeData, Path> path;
    public final AnimatableIntegerValue opacity;

    public ShapeItem(AnimatableValue<ShapeData, Path> path, AnimatableIntegerValue opacity) {
        this.path = path;
        this.opacity = opacity;
    }
}
