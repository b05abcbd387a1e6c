/*
 * A named group of shape models, from which a ContentGroup builds its contents, and whether the
 * group is hidden.
 */
package unnamed;

import java.util.List;

public class ShapeGroup {

    public final String name;
    public final List<ContentFactory> items;
    public final boolean hidden;

    public ShapeGroup(String name, List<ContentFactory> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }
}
