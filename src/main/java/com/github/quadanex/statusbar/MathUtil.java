/*
 * Number helpers for the status bar code: constrain clamps a value into a range.
 */
package com.github.quadanex.statusbar;

public final class MathUtil {
    /**
     * Returns value when it lies between min and max, else the bound it passes: (0, 1, 1.5f) gives
     * 1 and (0, 1, -0.2f) gives 0.
     */
    public static float constrain(int min, int max, float value) {
        return Math.max(min, Math.min(max, value));
    }
}
