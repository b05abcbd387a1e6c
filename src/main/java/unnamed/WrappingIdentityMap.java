/*
 * Identity-keyed map whose put wraps each value, which must be a Key, in a new ValueHolder before
 * storing it; keys match by reference, not equals.
 */
package unnamed;

import java.util.IdentityHashMap;

public class WrappingIdentityMap extends IdentityHashMap {
    public static final long serialVersionUID = -5576159264232131854L;

    public WrappingIdentityMap(AdapterRegistryBase  registry) {
    }
    @Override
    public Object put(Object key, Object value) {
        Key valueKey = (Key)value;
        ValueHolder valueHolder = new ValueHolder(valueKey);
        return (Key) super.put(key, valueHolder);
    }
}
