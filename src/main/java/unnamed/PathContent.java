/*
 * A content that is an outline: getPath gives the path it adds to fills and strokes.
 */
package unnamed;

import android.graphics.Path;

public interface PathContent extends Content {

    Path getPath();
}
