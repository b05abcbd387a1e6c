/*
 * Holds up to nine optional animatable transform properties (anchor, position, scale, rotations,
 * opacity, skew) and turns them into a runtime Transform on request; it yields no drawable content
 * of its own.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableTransform implements ContentFactory {

  @Nullable public final AnimatablePointValue anchorPoint;
  @Nullable public final AnimatableValue<PointF, PointF> position;
  @Nullable public final AnimatableScaleValue scale;
  @Nullable public final AnimatableFloatValue rotation;
  @Nullable public final AnimatableIntegerValue opacity;
  @Nullable public final AnimatableFloatValue skew;
  @Nullable public final AnimatableFloatValue skewAngle;
  @Nullable public final AnimatableFloatValue zRotation;
  @Nullable public final AnimatableFloatValue xRotation;

  /**
   * Every property is left null, giving a transform with nothing animated.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Each call hands this whole holder to a new Transform; nothing is cached, so repeated calls
   * give separate instances.
   */
  public Transform createAnimation() {
    return new Transform(this);
  }

  public AnimatableTransform(
      @Nullable AnimatablePointValue anchorPoint,
      @Nullable
          AnimatableValue<PointF, PointF>
              position,
      @Nullable AnimatableScaleValue scale,
      @Nullable AnimatableFloatValue rotation,
      @Nullable AnimatableIntegerValue opacity,
      @Nullable AnimatableFloatValue skew,
      @Nullable AnimatableFloatValue skewAngle,
      @Nullable AnimatableFloatValue zRotation,
      @Nullable AnimatableFloatValue xRotation) {
    // Any argument may be null, meaning that property is absent; values are stored as given, with
    // no checks.
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.zRotation = zRotation;
    this.xRotation = xRotation;
  }

  /**
   * Always returns null, so callers asking a transform for content must cope with a null result.
   */
  @Nullable
  @Override
  public Content createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    return null;
  }
}
