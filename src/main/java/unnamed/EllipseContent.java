/*
 * Builds and caches the outline of an ellipse whose size and position come from keyframe
 * animations. The constructor registers both animations with the layer and listens to them; any
 * change clears the cache flag and asks the drawable to redraw, so the next getPath call rebuilds
 * the outline. getPath draws four cubic Bezier quarters around the origin, moves them to the
 * current position and then applies the simultaneous trim paths gathered by setContents. Value
 * callbacks can override the size or the position animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent
  implements PathContent, BaseKeyframeAnimation.AnimationListener, ValueCallbackHost
{
  public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final EllipseShape shape;
  public final String name;
  public final LottieDrawable lottieDrawable;
  public final Path path = new Path();
  /**
   * Cache flag for path: cleared by onValueChanged and set again once getPath has rebuilt or
   * emptied the path.
   */
  public boolean isPathValid;
  /**
   * Filled by setContents and applied at the end of each rebuild in getPath.
   */
  public TrimPathContentsCollector trimPaths = new TrimPathContentsCollector();

  public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, EllipseShape shape)
  {
    this.name = shape.name;
    this.lottieDrawable = lottieDrawable;
    this.sizeAnimation = shape.size.createAnimation();
    this.positionAnimation = shape.position.createAnimation();
    this.shape = shape;
    layer.addAnimation(this.sizeAnimation);
    layer.addAnimation(this.positionAnimation);
    this.sizeAnimation.listeners.add(this);
    this.positionAnimation.listeners.add(this);
  }

  @Override
  public void onValueChanged()
  {
    // The flag is cleared before the redraw request so that drawing gets a rebuilt path instead of
    // the cached one.
    this.isPathValid = false;
    this.lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName()
  {
    return this.name;
  }

  @Override
  public Path getPath()
  {
    if (this.isPathValid)
      return this.path;
    this.path.reset();
    // A hidden shape caches an empty path, so it draws nothing until a value change clears the
    // flag again.
    if (this.shape.hidden)
    {
      this.isPathValid = true;
      return this.path;
    }
    PointF size = this.sizeAnimation.getValue();
    float halfWidth = size.x / 2.0F;
    float halfHeight = size.y / 2.0F;
    // Control point offsets for approximating each quarter of the ellipse with a cubic Bezier curve
    float controlX = halfWidth * 0.55228F;
    // For a size of 100 by 60 the half extents are 50 and 30, giving control offsets of about 27.6
    // and 16.6.
    float controlY = 0.55228F * halfHeight;
    this.path.reset();
    // Both branches start at the top point (0, -halfHeight); the reversed one runs through the
    // left side first, counter-clockwise on a y-down canvas, and the other through the right side
    // first.
    if (this.shape.reversed)
    {
      this.path.moveTo(0.0F, -halfHeight);
      this.path.cubicTo(0.0F - controlX, -halfHeight, -halfWidth, 0.0F - controlY, -halfWidth, 0.0F);
      this.path.cubicTo(-halfWidth, controlY + 0.0F, 0.0F - controlX, halfHeight, 0.0F, halfHeight);
      this.path.cubicTo(controlX + 0.0F, halfHeight, halfWidth, controlY + 0.0F, halfWidth, 0.0F);
      this.path.cubicTo(halfWidth, 0.0F - controlY, controlX + 0.0F, -halfHeight, 0.0F, -halfHeight);
    }
    else
    {
      this.path.moveTo(0.0F, -halfHeight);
      this.path.cubicTo(controlX + 0.0F, -halfHeight, halfWidth, 0.0F - controlY, halfWidth, 0.0F);
      this.path.cubicTo(halfWidth, controlY + 0.0F, controlX + 0.0F, halfHeight, 0.0F, halfHeight);
      this.path.cubicTo(0.0F - controlX, halfHeight, -halfWidth, controlY + 0.0F, -halfWidth, 0.0F);
      this.path.cubicTo(-halfWidth, 0.0F - controlY, 0.0F - controlX, -halfHeight, 0.0F, -halfHeight);
    }
    // The curves are centered on the origin, so the position value is the ellipse center and the
    // offset moves the whole outline there.
    PointF position = this.positionAnimation.getValue();
    this.path.offset(position.x, position.y);
    this.path.close();
    // Trimming runs after the offset and close, so it works on the final positioned outline.
    this.trimPaths.apply(this.path);
    this.isPathValid = true;
    return this.path;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter)
  {
    // Only trim paths placed before this shape with the simultaneous type are collected; this
    // object listens to each one so trim changes also clear the cached path.
    for (int i = 0; i < contentsBefore.size(); i++)
    {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPath)
      {
        TrimPath trimPath = (TrimPath) content;
        if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY)
        {
          this.trimPaths.contents.add(trimPath);
          trimPath.listeners.add(this);
        }
      }
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath)
  {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback)
  {
    // Properties other than ellipse size and position are ignored; the cast assumes the callback
    // produces PointF values for these keys.
    if (property == LottieProperty.ELLIPSE_SIZE)
    {
      this.sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    }
    else if (property == LottieProperty.POSITION)
    {
      this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    }
  }
}
