/*
 * The outcome of loading an animation: either the value or the exception that stopped it.
 */
package unnamed;

import androidx.annotation.Nullable;

public class LottieResult<T> {

    @Nullable public final T value;
    @Nullable public final Throwable exception;

    public LottieResult(T value) {
        this.value = value;
        this.exception = null;
    }

    public LottieResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
