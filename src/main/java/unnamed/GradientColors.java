/*
 * The stops of a gradient: one color per stop and its position (0 to 1) along the gradient.
 */
package unnamed;

public class GradientColors {

    public final int[] colors;
    public final float[] positions;

    public GradientColors(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
    }
}
