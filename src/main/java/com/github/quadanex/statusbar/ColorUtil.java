/*
 * Decides whether a color reads as light by weighting its red, green and blue channels and
 * comparing the sum to 160.
 */
package com.github.quadanex.statusbar;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public final class ColorUtil {
    /**
     * Check if a color is "light".
     */
    public static boolean isLightColor(@ColorInt int color) {
        return (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) > 160;
    }
}
