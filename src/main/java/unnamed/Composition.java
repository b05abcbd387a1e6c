/*
 * The frame range of a loaded animation, which keyframes use to turn frame numbers into progress:
 * startFrame is the first frame and getDurationFrames() the number of frames the animation
 * spans.
 */
package unnamed;

public class Composition {

    public final float startFrame;
    public final float durationFrames;

    public Composition(float startFrame, float durationFrames) {
        this.startFrame = startFrame;
        this.durationFrames = durationFrames;
    }

    public float getDurationFrames() {
        return durationFrames;
    }
}
