/*
 * Number helpers for the animation code (clamping and linear blending) and the key-path match
 * shared by single contents.
 */
package unnamed;

import java.util.List;

public class MiscUtils {

    public static int clamp(int number, int min, int max) {
        return Math.max(min, Math.min(max, number));
    }

    // The value a fraction of the way from a to b: 0 gives a, 1 gives b.
    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }

    // One coordinate of a point between a start and an end point.
    public static float lerpCoordinate(float start, float end, float fraction) {
        return lerp(start, end, fraction);
    }

    // A content with no children is added to the results when the key path ends at its name.
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, Content content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
