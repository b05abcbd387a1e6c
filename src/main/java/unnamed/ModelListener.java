package unnamed;

/**
 * Interface listener.
 */
public interface ModelListener {
    /**
     * Callback with a composition.
     *
     * @param composition the composition
     */
    void accept(Composition composition);
}
