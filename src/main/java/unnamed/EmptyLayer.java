/*
 * A layer that draws nothing and always reports zero-size bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public class EmptyLayer extends BaseLayer {

    public EmptyLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        super.getBounds(bounds, matrix, applyParents);
        // Runs after the base computation, so whatever it wrote is replaced by an empty rectangle
        // at the origin.
        bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /**
     * The body is empty, so the canvas is left unchanged.
     */
    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
    }
}
