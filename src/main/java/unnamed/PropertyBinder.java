/*
 * Describes a Java type's bindable properties. It records named properties and finds each one's
 * backing field and accessor methods by reflection when it is added. It then resolves them lazily
 * through an attached PropertyResolver. addProperty fills the properties map in insertion order.
 * getProperty resolves every stored entry once on its first call, then answers from the map or
 * falls back to the resolver. The loaded flag is shared state, so properties added after the first
 * getProperty call never go through that resolution pass.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.nodes.Tag;

/**
 * 属性绑定器
 * 保存所有属性以及相关的类型等信息,并提供一系列方法来访问这些信息。
 */
public class PropertyBinder{

    public static final Logger logger = Logger.getLogger(PropertyBinder.class.getPackage().getName());
    public final Class<? extends Object> type;
    public Tag tag;
    public Class<?> implClass;

    /**
     * Must be set before lookups can reach the resolver; while it is null, findProperty always
     * returns null.
     */
    public transient PropertyResolver propertyResolver;


    /**
     * 核心构造方法，使用给定的类型、标签和实现类创建一个属性绑定器实例
     *
     * @param type  指定的类型
     * @param tag   指定的标签
     * @param impl  指定的实现类
     */
    public PropertyBinder(Class<? extends Object> type, Tag tag, Class<?> impl) {
        // Starts as the shared immutable empty map; addProperty swaps in a LinkedHashMap before
        // the first insert.
        properties = Collections.emptyMap();
        scope = null;
        this.type = type;
        this.tag = tag;
        implClass = impl;
    }

    public Map<String, PropertyInfo> properties;

    public Scope scope;

    /**
     * Set by the first getProperty call and never cleared, so the resolution pass runs only once.
     */
    public transient boolean loaded;

    /**
     * Adds a property to the description.
     *
     * @param name property name
     * @param arguments Class parameters for delayed binding(needed when the is a generic, empty for a simple type)
     */
    public void addProperty(String name, Class<?>... arguments) {
        // A repeated name keeps the existing entry and only updates its type arguments in the else
        // branch.
        if (!properties.containsKey(name)) {
            PropertyInfo property = new PropertyInfo(name, null, null, null, arguments);
            // Identity check against the shared empty map, which cannot be written to; the
            // replacement keeps insertion order, so entries come back in the order they were
            // added.
            if (Collections.EMPTY_MAP == properties) {
                properties = new LinkedHashMap<String, PropertyInfo>();
            }
            Class<? extends Object> targetType = type;
            if (property.targetType != targetType) {
                property.targetType = targetType;
                String fieldName = property.getName();
                // search the whole class hierarchy for a non-static, non-transient field
                Class<?> current = targetType;
                // Walks from type up through each superclass and stops after Object, whose
                // superclass is null.
                while (current != null) {
                    for (Field field : current.getDeclaredFields()) {
                        if (field.getName().equals(fieldName)) {
                            int modifiers = field.getModifiers();
                            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                                field.setAccessible(true);
                                property.field = field;
                            }
                            break;
                        }
                    }
                    current = current.getSuperclass();
                }
                // A missing field is not an error; it is only logged at FINE level, and the
                // accessor lookups still run.
                if (property.field == null && PropertyInfo.logger.isLoggable(Level.FINE)) {
                    PropertyInfo.logger.fine(String.format("Failed to find field for %s.%s", targetType.getName(), property.getName()));
                }
                String readName = property.readMethodName;
                if (readName != null) {
                    property.findMethod(targetType, readName, new Class[0]);
                }
                String writeName = property.writeMethodName;
                if (writeName != null) {
                    // Records that only the one-argument setter form has been tried, which lets
                    // getProperty retry later with resolved type arguments.
                    property.writeWithParameters = false;
                    Class<?> valueType = property.type;
                    // If neither a declared type nor a resolved property is known, the setter is
                    // searched with a null parameter type.
                    if (valueType == null) {
                        NamedType resolved = property.resolvedProperty;
                        if (resolved != null) {
                            valueType = resolved.getType();
                        } else {
                            valueType = null;
                        }
                    }
                    property.writeMethod = property.findMethod(targetType, writeName, new Class<?>[] {valueType});
                    if (property.writeMethod == null) {
                        Class<?>[] parameters = property.parameters;
                        // The fallback runs only when explicit parameter types exist; otherwise
                        // writeMethod stays null and writeWithParameters stays false.
                        if (parameters != null) {
                            // fall back to the explicitly given parameter types
                            property.writeWithParameters = true;
                            property.writeMethod = property.findMethod(targetType, property.writeMethodName, parameters);
                        }
                    }
                }
            }
            properties.put(property.getName(), property);
        } else {
            properties.get(name).setTypeArguments(arguments);
        }
    }

    /**
     * Never consults the properties map, and returns null when no resolver is attached.
     */
    public final NamedType findProperty(String name) {
        if (propertyResolver != null) {
            if (scope == null) {
                return propertyResolver.getProperty(type, name, propertyResolver.scope);
            } else {
                return propertyResolver.getProperty(type, name, scope);
            }
        }
        return null;
    }

    public NamedType getProperty(String name) {
        if (!loaded) {
            // A YAMLException is swallowed per entry, so one failing property stops neither the
            // others nor the setting of loaded.
            for (PropertyInfo info : properties.values()) {
                try {
                    info.resolvedProperty = findProperty(info.getName());
                    String setter = info.writeMethodName;
                    // Retries only entries whose setter was not found and not yet tried with
                    // parameters; setting the flag first prevents another retry.
                    if (setter != null && info.writeMethod == null && !info.writeWithParameters) {
                        // retry the write method with the resolved property's type arguments
                        info.writeWithParameters = true;
                        Class<?> targetType = info.targetType;
                        Class<?>[] argParams;
                        // Explicit parameters take priority, and resolved type arguments are used
                        // only when none were given.
                        if (info.parameters == null && info.resolvedProperty != null) {
                            argParams = info.resolvedProperty.getParameterTypes();
                        } else {
                            argParams = info.parameters;
                        }
                        info.writeMethod = info.findMethod(targetType, setter, argParams);
                    }
                } catch (YAMLException e) {
                    // properties that cannot be resolved are skipped
                }
            }
            loaded = true;
        }
        // Stored entries win over resolver results; an unknown name goes to findProperty and may
        // yield null.
        if (properties.containsKey(name)) {
            return properties.get(name);
        } else {
            return findProperty(name);
        }
    }

    /**
     * Returns the input unchanged, including null.
     */
    public Object convertValue(Object val) {
        return val;
    }

    @Override
    public String toString() {
        StringBuilder lines = new StringBuilder();
        lines.append("TypeDescription for ")
                .append(type)
                .append(" (tag='")
                .append(tag)
                .append("')");
        return lines.toString();
    }
}
