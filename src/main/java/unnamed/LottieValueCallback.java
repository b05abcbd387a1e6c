/*
 * Supplies a fixed override value to an animation: getValueInternal passes the frame context to
 * frameInfo and returns the stored value whatever the frames or progress, and setAnimation does
 * nothing.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class LottieValueCallback<T>
{
  public final FrameInfo<T> frameInfo = new FrameInfo<>();

  /**
   * May be null; getValueInternal then returns null as the override.
   */
  @Nullable
  public T value = null;

  public LottieValueCallback(@Nullable T value)
  {
    this.value = value;
  }

  @Nullable
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY})
  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress)
  {
    this.frameInfo.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress);
    return this.value;
  }

  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY})
  public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation)
  {
  }
}
