/*
 * Helpers for shape animation: a linear blend of two floats, and the drawing of a ShapeData into
 * a Path.
 */
package unnamed;

import android.graphics.Path;

public class InterpolationUtils {

    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }

    // Starts at the initial point and draws one cubic curve to each vertex, through the curve's
    // two control points; a closed shape is closed at the end.
    public static void shapeDataToPath(ShapeData shapeData, Path outPath) {
        outPath.reset();
        outPath.moveTo(shapeData.initialPoint.x, shapeData.initialPoint.y);
        for (int i = 0; i < shapeData.curves.size(); i++) {
            PointFTriple curve = shapeData.curves.get(i);
            outPath.cubicTo(curve.controlPoint1.x, curve.controlPoint1.y,
                    curve.controlPoint2.x, curve.controlPoint2.y,
                    curve.vertex.x, curve.vertex.y);
        }
        if (shapeData.closed) {
            outPath.close();
        }
    }
}
