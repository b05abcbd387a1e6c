/*
 * An animation with no keyframes whose value always comes from a value callback, which gets the
 * given value as its start and end value. Fills and strokes use it for a caller's color filter or
 * gradient colors.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ColorCallback<T> extends BaseKeyframeAnimation<T, T> {

    @Nullable public final T value;

    public ColorCallback(LottieValueCallback<T> valueCallback, @Nullable T value) {
        super(Collections.<Keyframe<T>>emptyList());
        this.value = value;
        setValueCallback(valueCallback);
    }

    @Override
    public T getValue() {
        return valueCallback.getValueInternal(0f, 0f, value, value, progress, progress, progress);
    }

    @Override
    public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
        return getValue();
    }
}
