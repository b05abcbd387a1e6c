/*
 * Contract for keyframed values that expose their keyframes, a static check and an animation
 * factory.
 */
package unnamed;

import java.util.List;

public abstract interface AnimatableValue<K, A>
{
  public abstract BaseKeyframeAnimation<K, A> createAnimation();

  public abstract List<Keyframe<K>> getKeyframes();

  public abstract boolean isStatic();
}
