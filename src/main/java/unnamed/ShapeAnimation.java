/*
 * Produces an Android Path that blends a keyframe's start shape toward its end shape at the given
 * progress. Each call rewrites one shared ShapeData and one shared Path instead of allocating new
 * ones, so a returned Path is overwritten by the next call. The output curve list is first resized
 * to the shorter of the two inputs. Then the initial point and every control point and vertex are
 * combined through lerp and written into the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {

    /**
     * Scratch shape reused across calls. Its curve list grows or shrinks to fit each keyframe, and
     * its PointFTriple entries are changed in place.
     */
    public final ShapeData shapeData = new ShapeData();
    public final Path path = new Path();

    public ShapeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData shapeStart = keyframe.startValue;
        ShapeData shapeEnd = keyframe.endValue;

        if (shapeData.initialPoint == null) {
            shapeData.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        shapeData.closed = shapeStart.closed || shapeEnd.closed;

        // A count mismatch only logs a warning. Interpolation still runs over the curves both
        // shapes share.
        if (shapeStart.curves.size() != shapeEnd.curves.size()) {
            LogUtils.warning(ConcatUtil.newBuilderWith(  "Curves must have the same number of control "+
                    "points. Shape 1: ").append(shapeStart.curves.size()).append("\tShape 2: ").append(shapeEnd.curves.size()).toString());
        }

        // Example: a start with 5 curves and an end with 3 gives 3, so the two extra start curves
        // are not used.
        int points = Math.min(shapeStart.curves.size(), shapeEnd.curves.size());
        if (shapeData.curves.size() < points) {
            for (int i = shapeData.curves.size(); i < points; i++) {
                shapeData.curves.add(new PointFTriple());
            }
        } else if (shapeData.curves.size() > points) {
            // Always removes the last entry; the loop index only counts how many removals are left
            // until the size equals points.
            for (int i = shapeData.curves.size() - 1; i >= points; i--) {
                shapeData.curves.remove(shapeData.curves.size() - 1);
            }
        }

        PointF initialPoint = shapeStart.initialPoint;
        PointF endPoint = shapeEnd.initialPoint;
        float initialX = InterpolationUtils.lerp(initialPoint.x, endPoint.x, keyframeProgress);
        float initialY = InterpolationUtils.lerp(initialPoint.y, endPoint.y, keyframeProgress);
        if (shapeData.initialPoint == null) {
            shapeData.initialPoint = new PointF();
        }
        shapeData.initialPoint.set(initialX, initialY);

        // After resizing, curves.size() equals points, so index i is valid in both input lists.
        for (int i = shapeData.curves.size() - 1; i >= 0; i--) {
            PointFTriple curveStart = shapeStart.curves.get(i);
            PointFTriple curveEnd = shapeEnd.curves.get(i);
            PointF cp1 = curveStart.controlPoint1;
            PointF cp1End = curveEnd.controlPoint1;
            PointF vertex = curveStart.vertex;
            PointF vertexEnd = curveEnd.vertex;
            PointF cp2 = curveStart.controlPoint2;
            PointF cp2End = curveEnd.controlPoint2;
            shapeData.curves.get(i).controlPoint1.set(InterpolationUtils.lerp(cp1.x, cp1End.x, keyframeProgress), InterpolationUtils.lerp(cp1
                    .y, cp1End.y, keyframeProgress));
            shapeData.curves.get(i).vertex.set(InterpolationUtils.lerp(vertex.x, vertexEnd.x, keyframeProgress), InterpolationUtils.lerp(vertex
                    .y, vertexEnd.y, keyframeProgress));
            shapeData.curves.get(i).controlPoint2.set(InterpolationUtils.lerp(cp2.x, cp2End.x, keyframeProgress), InterpolationUtils.lerp(cp2
                    .y, cp2End.y, keyframeProgress));
        }
        // Fills the shared path from the scratch shape, so callers get the same Path instance on
        // every call.
        InterpolationUtils.shapeDataToPath(shapeData, path);
        return path;
    }
}
