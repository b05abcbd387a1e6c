/*
 * The description of a shape layer: the shape models its contents are built from.
 */
package unnamed;

import java.util.List;

public class LayerModel {

    public final List<ContentFactory> shapes;

    public LayerModel(List<ContentFactory> shapes) {
        this.shapes = shapes;
    }
}
