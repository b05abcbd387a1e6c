/*
 * The frame range of a loaded animation, which keyframes use to turn frame numbers into progress:
 * k is the first frame and b() the number of frames the animation spans.
 */
package unnamed;

public class Composition {

    public final float k;
    public final float durationFrames;

    public Composition(float k, float durationFrames) {
        this.k = k;
        this.durationFrames = durationFrames;
    }

    public float b() {
        return durationFrames;
    }
}
