/*
 * Keys for the animated values a caller may replace through a value callback. Each key has the
 * type of the value it stands for and is compared by identity.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface LottieProperty {

    Integer COLOR = 1;
    Integer OPACITY = 2;
    ColorFilter COLOR_FILTER = new ColorFilter();
    Integer[] GRADIENT_COLOR = new Integer[0];
    Float REPEATER_COPIES = 3f;
    Float REPEATER_OFFSET = 4f;
    PointF ELLIPSE_SIZE = new PointF();
    PointF POSITION = new PointF();
}
