/*
 * Fills the combined outlines of the path contents that follow it, using a color and an opacity
 * driven by keyframe animations plus an optional color filter. setContents gathers the path
 * contents, and draw and getBounds each rebuild one shared path from them under the given matrix,
 * so that path is scratch state reused by both calls. Animation changes only request a redraw,
 * because draw reads every value fresh. Value callbacks can replace the color or opacity or add or
 * remove a color filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class FillContent
  implements DrawingContent, BaseKeyframeAnimation.AnimationListener, ValueCallbackHost
{
  public final Path path = new Path();
  public final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  public final List<PathContent> pathContents = new ArrayList<>();
  public final BaseLayer layer;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;

  /**
   * Null until a color filter callback is added; passing a null callback sets it back to null.
   */
  @Nullable
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public final LottieDrawable lottieDrawable;
  public final String name;
  public final boolean hidden;

  public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill)
  {
    this.layer = layer;
    this.name = fill.name;
    this.hidden = fill.hidden;
    this.lottieDrawable = lottieDrawable;
    // When color or opacity is missing, both animations stay null and the fill type is left unset.
    if ((fill.color == null) || (fill.opacity == null))
    {
      this.colorAnimation = null;
      this.opacityAnimation = null;
      return;
    }
    // The fill type sets the winding rule used when the collected outlines overlap in the combined
    // path.
    this.path.setFillType(fill.fillType);
    this.colorAnimation = fill.color.createAnimation();
    this.colorAnimation.listeners.add(this);
    layer.addAnimation(this.colorAnimation);
    this.opacityAnimation = fill.opacity.createAnimation();
    this.opacityAnimation.listeners.add(this);
    layer.addAnimation(this.opacityAnimation);
  }

  @Override
  public void onValueChanged()
  {
    this.lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName()
  {
    return this.name;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter)
  {
    // Only path contents after this fill are collected; contents before it are ignored.
    int k = 0;
    while (k < contentsAfter.size())
    {
      Content content = contentsAfter.get(k);
      if ((content instanceof PathContent))
        this.pathContents.add((PathContent)content);
      ++k;
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix matrix, int alpha)
  {
    if (this.hidden)
      return;
    TraceHelper.beginSection("");
    ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) this.colorAnimation;
    // The cast means colorAnimation must be a ColorKeyframeAnimation; the int color comes from the
    // current keyframe at its interpolated progress.
    this.paint.setColor(colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.getCurrentKeyframe(), colorKeyframeAnimation.getInterpolatedCurrentKeyframeProgress()));
    // Scales the incoming alpha (0 to 255) by the opacity percentage (0 to 100); for alpha 255 and
    // opacity 40 this gives 1.0 * 40 / 100 * 255, which is 102.
    int opacity = (int)(alpha / 255.0F * this.opacityAnimation.getValue().intValue() / 100.0F * 255.0F);
    // The clamp keeps the result in Paint's 0 to 255 alpha range even when opacity exceeds 100.
    this.paint.setAlpha(MiscUtils.clamp(opacity, 0, 255));
    if (this.colorFilterAnimation != null)
      this.paint.setColorFilter(this.colorFilterAnimation.getValue());
    // Each child path is copied in transformed by matrix, so the child paths themselves stay
    // untouched.
    this.path.reset();
    for (int i = 0; i < this.pathContents.size(); i++)
      this.path.addPath(this.pathContents.get(i).getPath(), matrix);
    canvas.drawPath(this.path, this.paint);
    TraceHelper.endSection("");
  }

  @Override
  public void getBounds(RectF outBounds, Matrix matrix, boolean applyParents)
  {
    this.path.reset();
    for (int i = 0; i < this.pathContents.size(); i++)
      this.path.addPath(this.pathContents.get(i).getPath(), matrix);
    // Passing false asks for fast bounds from the control points, which can be larger than the
    // drawn curve.
    this.path.computeBounds(outBounds, false);
    // Grows the bounds by one unit on every side, so a 10 by 10 box at the origin becomes the
    // range -1 to 11 in both directions.
    outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath)
  {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback)
  {
    if (property == LottieProperty.COLOR)
    {
      this.colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    }
    else if (property == LottieProperty.OPACITY)
    {
      this.opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    }
    else if (property == LottieProperty.COLOR_FILTER)
    {
      if (callback == null)
      {
        this.colorFilterAnimation = null;
      }
      else
      {
        // The callback is wrapped as an animation, registered with the layer and listened to, so
        // filter changes trigger redraws like the color and opacity do.
        this.colorFilterAnimation = new ColorCallback<>((LottieValueCallback<ColorFilter>) callback, null);
        this.colorFilterAnimation.listeners.add(this);
        this.layer.addAnimation(this.colorFilterAnimation);
      }
    }
  }
}
