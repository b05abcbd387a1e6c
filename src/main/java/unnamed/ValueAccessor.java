/*
 * Reads and writes an Object value stored under a Key.
 */
package unnamed;

public interface ValueAccessor {
    Object getValue(Key key);

    void setValue(Key key, Object value);
}
