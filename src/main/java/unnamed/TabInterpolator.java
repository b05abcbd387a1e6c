/*
 * Tells how far the tab indicator's start edge, end edge and thickness have moved, as fractions,
 * while the pager scrolls from one tab to the next. of picks the tab library's interpolator for
 * the stl_indicatorInterpolation value (0 smart, 1 linear) and this class answers through it.
 */
package unnamed;

import com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator;

public class TabInterpolator {
    public final SmartTabIndicationInterpolator interpolator;

    public TabInterpolator(SmartTabIndicationInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static TabInterpolator of(int id) {
        return new TabInterpolator(SmartTabIndicationInterpolator.of(id));
    }

    public float getStartEdge(float offset) {
        return interpolator.getLeftEdge(offset);
    }

    public float getEndEdge(float offset) {
        return interpolator.getRightEdge(offset);
    }

    public float getThickness(float offset) {
        return interpolator.getThickness(offset);
    }
}
