/*
 * Holds the two adapter tables of a registry: one keyed by exact classes, one keyed by supertypes
 * that an object's class may extend or implement. Both are created empty with the registry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdapterRegistryBase {
    public final Map<Class<?>, TypeAdapter> exactAdapters = new HashMap<Class<?>, TypeAdapter>();
    public final Map<Class<?>, TypeAdapter> hierarchyAdapters = new HashMap<Class<?>, TypeAdapter>();
}
