/*
 * An outline as data: a start point, then one curve (vertex and two control points) per vertex,
 * and whether the outline is closed. Fields are changed in place.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {

    public boolean closed;
    public final List<PointFTriple> curves = new ArrayList<>();
    @Nullable public PointF initialPoint;
}
