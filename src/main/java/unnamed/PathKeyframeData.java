/*
 * For a list of shape items, builds one path animation and one opacity animation per item, kept in
 * two lists in the same order as shapes.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathKeyframeData {

    public final List<ShapeItem> shapes;
    public final List<BaseKeyframeAnimation<ShapeData, Path>> pathAnimations;
    public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

    public PathKeyframeData(List<ShapeItem> shapes) {
        this.shapes = shapes;
        pathAnimations = new ArrayList<>(shapes.size());
        opacityAnimations = new ArrayList<>(shapes.size());

        // Index i in both lists belongs to shapes.get(i); three shapes give two lists of three
        // animations each.
        for (int i = 0; i < shapes.size(); i++) {
            pathAnimations.add(
                    shapes.get(i).path.createAnimation());
            opacityAnimations.add(
                    shapes.get(i).opacity.createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
        return opacityAnimations;
    }

}
