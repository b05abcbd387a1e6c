/*
 * The trim paths that act on one outline; apply cuts the outline by each of them in turn.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContentsCollector {

    public final List<TrimPath> contents = new ArrayList<>();

    public void apply(Path path) {
        for (int i = 0; i < contents.size(); i++) {
            TrimPath trimPath = contents.get(i);
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            Path trimmed = new Path();
            measure.getSegment(length * trimPath.start.getValue() / 100f,
                    length * trimPath.end.getValue() / 100f, trimmed, true);
            path.set(trimmed);
        }
    }
}
