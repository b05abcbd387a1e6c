/*
 * A pair of floats, x and y, that an animation changes in place (a scale, for example).
 */
package unnamed;

public class PointValue {

    public float x;
    public float y;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
