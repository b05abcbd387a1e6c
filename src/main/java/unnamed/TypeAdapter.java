/*
 * Marks an adapter that an AdapterRegistryBase hands out for a Java type.
 */
package unnamed;

public interface TypeAdapter {
}
