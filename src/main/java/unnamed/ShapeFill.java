/*
 * The description of a fill: its animated color and opacity (in percent), the path fill type,
 * and whether it is hidden.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

public class ShapeFill {

    public final String name;
    public final boolean hidden;
    @Nullable public final AnimatableValue<Integer, Integer> color;
    @Nullable public final AnimatableIntegerValue opacity;
    public final Path.FillType fillType;

    public ShapeFill(String name, boolean hidden, @Nullable AnimatableValue<Integer, Integer> color,
                     @Nullable AnimatableIntegerValue opacity, Path.FillType fillType) {
        this.name = name;
        this.hidden = hidden;
        this.color = color;
        this.opacity = opacity;
        this.fillType = fillType;
    }
}
