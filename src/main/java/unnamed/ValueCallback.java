package unnamed;

/**
 * Interface ValueCallback.
 * Generic callback
 */
public interface ValueCallback<T> {
    /**
     * The callback method call.
     *
     * @param value result
     */
    void accept(T value);
}
