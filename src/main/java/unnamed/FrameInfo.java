/*
 * Frame context object handed to value callbacks; set ignores all its arguments, stores nothing
 * and returns the same instance.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class FrameInfo<T>
{
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public FrameInfo<T> set(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress)
  {
    return this;
  }
}
