/*
 * The common part of a layer: the drawable it belongs to, its model, the animations of its
 * contents (registered through addAnimation), and the matrix its bounds are measured with.
 * Subclasses draw their own content and resolve key paths into it; the base layer has none.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLayer {

    public final LottieDrawable lottieDrawable;
    public final LayerModel layerModel;
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public final Matrix boundsMatrix = new Matrix();

    public BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    // Starts from empty bounds and keeps the matrix for subclasses to measure their content with.
    public void getBounds(RectF rect, Matrix matrix, boolean applyParents) {
        rect.set(0f, 0f, 0f, 0f);
        boundsMatrix.set(matrix);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        drawLayer(canvas, parentMatrix, parentAlpha);
    }

    public void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
    }

    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    }
}
