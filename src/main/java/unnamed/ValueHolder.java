/*
 * Wraps a Key, as WrappingIdentityMap stores it; being a Key itself, it can be handed back where a
 * Key is expected.
 */
package unnamed;

public class ValueHolder implements Key {
    public final Key key;

    public ValueHolder(Key key) {
        this.key = key;
    }
}
