/*
 * A layer that renders its model's shapes through a single ContentGroup named "__container".
 * Bounds, drawing and key-path lookup are all handed to that group. Key-path resolution treats the
 * container as transparent, so paths reach the shapes inside it without naming the container.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends BaseLayer {

    public final ContentGroup contentGroup;

    public ContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
        // Wraps layerModel.shapes under the name "__container", which resolveKeyPath recognises
        // and leaves out of key paths.
        contentGroup = new ContentGroup(lottieDrawable, this, new ShapeGroup("__container", layerModel.shapes, false));
        contentGroup.setContents(Collections.<Content>emptyList(), Collections.<Content>emptyList());
    }

    @Override
    public void getBounds(RectF rect, Matrix matrix, boolean applyParents) {
        super.getBounds(rect, matrix, applyParents);
        // The group is measured with the inherited boundsMatrix, not the matrix argument, after
        // super.getBounds has run.
        contentGroup.getBounds(rect, boundsMatrix, applyParents);
    }

    @Override
    public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Draws only the group, passing parentMatrix and parentAlpha through unchanged.
        contentGroup.drawContent(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Matching is still checked against "__container", so the key path decides whether
        // children are searched.
        if (keyPath.matches(contentGroup.name, depth)) {
            // The synthetic container group does not add its own name to the key path
            if (!"__container".equals(contentGroup.name)) {
                currentPartialKeyPath = currentPartialKeyPath.addKey(contentGroup.name);
                if (keyPath.fullyResolvesTo(contentGroup.name, depth)) {
                    accumulator.add(currentPartialKeyPath.resolve(contentGroup));
                }
            }
            if (keyPath.propagateToChildren(contentGroup.name, depth)) {
                // The child depth is the current depth plus however far the key path says this
                // name advances it.
                int newDepth = keyPath.incrementDepthBy(contentGroup.name, depth) + depth;
                for (int i = 0; i < contentGroup.contents.size(); i++) {
                    Content content = contentGroup.contents.get(i);
                    if (content instanceof ValueCallbackHost) {
                        ((ValueCallbackHost) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                    }
                }
            }
        }
    }
}
