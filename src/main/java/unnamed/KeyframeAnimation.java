/*
 * A keyframe animation whose value has the same type as its keyframes.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

    public KeyframeAnimation(List<Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
