/*
 * Holds one point of a path as three PointF objects: the vertex and its two control points. The
 * fields are final references, but the points stay mutable, so callers change coordinates in
 * place.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

/**
 * Shape data.
 * Holds a path vertex together with its two control points.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PointFTriple {
    /**
     * Path main points.
     */
    public final PointF vertex;
    /**
     * Control points.
     */
    public final PointF controlPoint1;
    /**
     * Control points.
     */
    public final PointF controlPoint2;

    /**
     * Constructor PointFTriple.
     * Initialize new data.
     */
    public PointFTriple() {
        // The no-argument form makes three new points at the origin, so no field starts out null.
        controlPoint1 = new PointF();
        vertex = new PointF();
        controlPoint2 = new PointF();
    }

    /**
     * Constructor PointFTriple.
     * Initializes the data with source data.
     *
     * @param vertex        vertex where triple is located
     * @param controlPoint1 control point #1 of the vertex where triple is located
     * @param controlPoint2 control point #2 of the vertex where triple is located
     */
    public PointFTriple(PointF vertex, PointF controlPoint1, PointF controlPoint2) {
        // The given references are stored without copying, so later changes to the caller's points
        // show through this triple.
        this.vertex = vertex;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

}
