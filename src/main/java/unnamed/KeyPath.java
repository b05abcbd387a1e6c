/*
 * A path of content names, from a layer down to one content, used to find contents and give them
 * value callbacks. A partial key path grows by addKey while the search goes down, and resolve ties
 * it to the content it reached. The "__container" group of a layer is not named in key paths:
 * it matches every key path at any depth and does not advance the depth.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyPath {

    public static final String CONTAINER = "__container";

    public final List<String> keys;
    @Nullable public Content resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    public KeyPath addKey(String key) {
        KeyPath keyPath = new KeyPath();
        keyPath.keys.addAll(keys);
        keyPath.keys.add(key);
        return keyPath;
    }

    public KeyPath resolve(Content element) {
        KeyPath keyPath = new KeyPath();
        keyPath.keys.addAll(keys);
        keyPath.resolvedElement = element;
        return keyPath;
    }

    public boolean matches(String key, int depth) {
        if (CONTAINER.equals(key)) {
            return true;
        }
        return depth < keys.size() && keys.get(depth).equals(key);
    }

    public int incrementDepthBy(String key, int depth) {
        return CONTAINER.equals(key) ? 0 : 1;
    }

    // True when the name at this depth is the last one of the key path.
    public boolean fullyResolvesTo(String key, int depth) {
        return depth == keys.size() - 1 && keys.get(depth).equals(key);
    }

    public boolean propagateToChildren(String key, int depth) {
        return CONTAINER.equals(key) || depth < keys.size() - 1;
    }
}
