/*
 * Builds rectangular scrim drawables that fade a base color from transparent to its own alpha
 * along a cubic curve, toward the side named by a gravity. Each drawable is cached in a small LRU
 * keyed on its arguments, and callers with the same arguments receive the same instance.
 */
package com.github.quadanex.statusbar;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;
import android.view.Gravity;

public final class ScrimUtil {
    /**
     * Creates a scrim drawable of the base color whose alpha follows a cubic curve over evenly
     * spaced stops, oriented by the given gravity. Results are cached per argument set.
     */
    public static Drawable makeCubicGradientScrimDrawable(int baseColor, int numStops, int gravity) {
        // The key mixes color, stop count and gravity with multiplier 31; it is computed before
        // numStops is clamped, so a request for 0 or 1 stop is cached under a different key than
        // one for 2.
        final int key = ((baseColor * 31) + numStops) * 31 + gravity;
        Drawable cached = cubicGradientScrimCache.get(key);
        if (cached != null) {
            return cached;
        }

        // At least two stops are needed so that numStops - 1 below is never zero.
        numStops = Math.max(numStops, 2);

        final PaintDrawable paint = new PaintDrawable();
        paint.setShape(new RectShape());

        final int[] stopColors = new int[numStops];

        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = Color.alpha(baseColor);
        for (int i = 0; i < numStops; i++) {
            // x runs evenly from 0 to 1; with 3 stops and alpha 255, x is 0, 0.5, 1, opacity 0,
            // 0.125, 1, and the stop alphas are 0, 31, 255.
            final float x = i * 1f / (numStops - 1);
            final float opacity = MathUtil.constrain(0, 1, (float) Math.pow(x, 3));
            stopColors[i] = Color.argb((int) (alpha * opacity), red, green, blue);
        }

        final float x0, y0, x1, y1;

        // The first stop, fully transparent, sits at (x0, y0); with LEFT, x0 is 1, so the fade
        // starts at the right edge and reaches full alpha at the left.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x0 = 1;
                x1 = 0;
                break;
            case Gravity.RIGHT:
                x0 = 0;
                x1 = 1;
                break;
            default:
                // Without a horizontal or vertical gravity both ends share that coordinate, so the
                // gradient does not change along that axis.
                x0 = x1 = 0;
                break;
        }

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y0 = 1;
                y1 = 0;
                break;
            case Gravity.BOTTOM:
                y0 = 0;
                y1 = 1;
                break;
            default:
                y0 = y1 = 0;
                break;
        }

        // The shader is built when bounds are known, scaling the unit coordinates by the
        // drawable's width and height.
        paint.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(x0 * width, y0 * height,
                        x1 * width, y1 * height,
                        stopColors,
                        null, // uniform
                        Shader.TileMode.CLAMP);
            }
        });

        cubicGradientScrimCache.put(key, paint);
        return paint;
    }

    /**
     * The cache holds at most 10 drawables and evicts the one used least recently.
     */
    public static final LruCache<Integer, Drawable> cubicGradientScrimCache = new LruCache<>(10);
}
