/*
 * Marks an object under which a value is stored and looked up (see ValueAccessor).
 */
package unnamed;

public interface Key {
}
