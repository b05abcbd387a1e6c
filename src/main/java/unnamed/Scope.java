/*
 * Names how widely a PropertyResolver looks for properties. The resolver looks at fields only,
 * so a scope carries nothing of its own.
 */
package unnamed;

public class Scope {
}
