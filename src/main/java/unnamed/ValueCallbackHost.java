/*
 * Declares resolveKeyPath, taking a KeyPath, depth, results list and current KeyPath, and
 * addValueCallback, pairing a value with a nullable callback.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ValueCallbackHost {

    void resolveKeyPath(KeyPath keyPath,
                              int depth,
                              List<KeyPath> results,
                              KeyPath currentKeyPath);

    <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback);
}
