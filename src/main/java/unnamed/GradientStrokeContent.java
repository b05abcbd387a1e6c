/*
 * Draws a stroke whose paint uses a linear or radial gradient shader, built from an animated start
 * point, end point and set of colors. draw computes the padded bounds of all stroke paths, then
 * fetches or builds a shader keyed by the quantized progress of the three animations. It sets that
 * shader on the paint and hands the stroking to BaseContent. A color callback, when present,
 * replaces the animated colors. Shaders are cached per type in two sparse arrays, so frames at the
 * same quantized progress reuse them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientStrokeContent extends BaseContent {
  public final String name;
  public final boolean hidden;
  public final GradientType gradientType;

  /**
   * Keyed by computeCacheKey; this class only adds entries and never evicts them.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>(10);
  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>(10);

  public final RectF gradientBounds = new RectF();
  public final int cacheSteps;

  public final BaseKeyframeAnimation<GradientColors, GradientColors> colorAnimation;
  public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
  public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;

  @Nullable
  public ColorCallback colorCallback;

  public GradientStrokeContent(final LottieDrawable lottieDrawable, final BaseLayer layer,
                               GradientStrokeData strokeData) {
    super(lottieDrawable, layer, strokeData.capType.toPaintCap(), strokeData.joinType.toPaintJoin(), strokeData.miterLimit, strokeData.opacity, strokeData.width, strokeData.lineDashPattern, strokeData.dashOffset);
    name = strokeData.name;
    gradientType = strokeData.gradientType;
    hidden = strokeData.hidden;
    // Number of progress steps per animation used for cache keys: the value of
    // composition's duration divided by 32 and truncated. So 320 gives 10, and anything below 32
    // gives 0, which makes every key the same so one shader per type is reused.
    cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);

    // Each animation notifies this content on change and is registered with the layer; their
    // progress feeds computeCacheKey and their values feed shader construction.
    colorAnimation = strokeData.gradientColor.createAnimation();
    colorAnimation.listeners.add(this);
    layer.addAnimation(colorAnimation);

    startPointAnimation = strokeData.startPoint.createAnimation();
    startPointAnimation.listeners.add(this);
    layer.addAnimation(startPointAnimation);

    endPointAnimation = strokeData.endPoint.createAnimation();
    endPointAnimation.listeners.add(this);
    layer.addAnimation(endPointAnimation);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    // Bounds of all stroke paths, widened by half the stroke width and one more pixel on each side.
    TraceHelper.beginSection("StrokeContent#getBounds");
    path.reset();
    for (int groupIndex = 0; groupIndex < pathGroups.size(); groupIndex++) {
      BaseContent.PathGroup pathGroup = pathGroups.get(groupIndex);
      for (int pathIndex = 0; pathIndex < pathGroup.paths.size(); pathIndex++) {
        path.addPath(pathGroup.paths.get(pathIndex).getPath(), parentMatrix);
      }
    }
    path.computeBounds(rect, false);
    // A stroke width of 4 widens the bounds by 2 here, and gradientBounds below ends up 3 wider
    // per side.
    float halfWidth = ((FloatAnimation) widthAnimation).getFloatValue() / 2f;
    rect.set(rect.left - halfWidth, rect.top - halfWidth, rect.right + halfWidth, rect.bottom + halfWidth);
    gradientBounds.set(rect);
    gradientBounds.set(gradientBounds.left - 1f, gradientBounds.top - 1f, gradientBounds.right + 1f, gradientBounds.bottom + 1f);
    TraceHelper.endSection("StrokeContent#getBounds");

    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      long hash = computeCacheKey();
      shader = linearGradientCache.get(hash);
      if (shader == null) {
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColors gradientColors = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColors.colors);
        float[] positions = gradientColors.positions;
        // Start and end points are offsets from the center of gradientBounds, truncated to whole
        // pixels; a center of (50,50) and a start of (-20,0) give (30,50).
        int x0 = (int) (gradientBounds.width() / 2f + gradientBounds.left + startPoint.x);
        int y0 = (int) (gradientBounds.height() / 2f + gradientBounds.top + startPoint.y);
        int x1 = (int) (gradientBounds.width() / 2f + gradientBounds.left + endPoint.x);
        int y1 = (int) (gradientBounds.height() / 2f + gradientBounds.top + endPoint.y);
        // CLAMP extends the end colors beyond the gradient's endpoints.
        LinearGradient gradient = new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(hash, gradient);
        shader = gradient;
      }
    } else {
      long hash = computeCacheKey();
      shader = radialGradientCache.get(hash);
      if (shader == null) {
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColors gradientColors = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColors.colors);
        float[] positions = gradientColors.positions;
        int x0 = (int) (gradientBounds.width() / 2f + gradientBounds.left + startPoint.x);
        int y0 = (int) (gradientBounds.height() / 2f + gradientBounds.top + startPoint.y);
        int x1 = (int) (gradientBounds.width() / 2f + gradientBounds.left + endPoint.x);
        int y1 = (int) (gradientBounds.height() / 2f + gradientBounds.top + endPoint.y);
        // The radius is the distance from start to end, so a start of (0,0) and an end of (30,40)
        // give 50.
        float r = (float) Math.hypot(x1 - x0, y1 - y0);
        RadialGradient gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(hash, gradient);
        shader = gradient;
      }
    }

    paint.setShader(shader);

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * With a callback set, its colors win. If the lengths are equal, the passed array is overwritten
   * in place, and here that is the animation's own colors array. Otherwise a fresh array of the
   * callback's length is returned.
   */
  public final int[] resolveColors(int[] colors) {
    if (colorCallback != null) {
      Integer[] callbackColors = (Integer[]) colorCallback.getValue();
      if (colors.length == callbackColors.length) {
        for (int i = 0; i < colors.length; i++) {
          colors[i] = callbackColors[i];
        }
      } else {
        colors = new int[callbackColors.length];
        for (int i = 0; i < callbackColors.length; i++) {
          colors[i] = callbackColors[i];
        }
      }
    }
    return colors;
  }

  /**
   * Rounds each animation's progress times cacheSteps, then folds the steps in order into 17, each
   * as hash * 31 + step, so the same steps in other places give another key. With cacheSteps 10
   * and progress 0.5, 0 and 1.0: 17*31+5 = 532, 532*31+0 = 16492, 16492*31+10 = 511262.
   */
  public final int computeCacheKey() {
    int startProgress = Math.round(startPointAnimation.progress * cacheSteps);
    int endProgress = Math.round(endPointAnimation.progress * cacheSteps);
    int colorProgress = Math.round(colorAnimation.progress * cacheSteps);
    int hash = 17;
    hash = hash * 31 + startProgress;
    hash = hash * 31 + endProgress;
    hash = hash * 31 + colorProgress;
    return hash;
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // Only gradient color gets special handling. A null callback removes the current one from the
    // layer's animations. Anything else is wrapped in a ColorCallback that notifies this content
    // and is registered with the layer.
    if (property == LottieProperty.GRADIENT_COLOR) {
      if (callback == null) {
        if (colorCallback != null) {
          layer.animations.remove(colorCallback);
        }
        colorCallback = null;
      } else {
        colorCallback = new ColorCallback<>(callback, null);
        colorCallback.listeners.add(this);
        layer.addAnimation(colorCallback);
      }
    }
  }
}
