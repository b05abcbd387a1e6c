/*
 * Stores the keyframe list of an animatable value and supplies the shared accessors, the static
 * check and a printable form, leaving animation creation to subclasses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseAnimatableValue<V, O>
  implements AnimatableValue<V, O>
{
  public final List<Keyframe<V>> keyframes;

  /**
   * Wraps one value as a single-keyframe list; Collections.singletonList is immutable, so the list
   * cannot grow later.
   */
  public BaseAnimatableValue(V value)
  {
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  public BaseAnimatableValue(List<Keyframe<V>> keyframes)
  {
    this.keyframes = keyframes;
  }

  @Override
  public List<Keyframe<V>> getKeyframes()
  {
    return this.keyframes;
  }

  @Override
  public boolean isStatic()
  {
    // Static when there are no keyframes or exactly one hold keyframe; a single keyframe that is
    // not a hold still counts as animated.
    return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isHold());
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // An empty keyframe list prints as an empty string rather than as "values=[]".
    if (!this.keyframes.isEmpty())
      builder.append("values=").append(Arrays.toString(this.keyframes.toArray()));
    return builder.toString();
  }
}
