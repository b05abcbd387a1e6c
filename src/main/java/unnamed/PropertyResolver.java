/*
 * Finds a property of a type by name: the first field of that name on the type or up its
 * superclasses, handed back as a PropertyInfo bound to that field. A name with no such field
 * throws YAMLException. scope is the lookup scope a caller uses when it has none of its own.
 */
package unnamed;

import java.lang.reflect.Field;

import org.yaml.snakeyaml.error.YAMLException;

public class PropertyResolver {
    public Scope scope;

    public NamedType getProperty(Class<?> type, String name, Scope scope) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    PropertyInfo property = new PropertyInfo(name, field.getType(), null, null);
                    property.targetType = type;
                    property.field = field;
                    return property;
                }
            }
        }
        throw new YAMLException("Unable to find property '" + name + "' on " + type.getName());
    }
}
