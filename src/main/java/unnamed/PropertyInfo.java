/*
 * One named property of a type: its value type, the names of its read and write methods and the
 * parameter types its setter may take. PropertyBinder fills in the target type, the backing field
 * and the write method it finds; invoke sets a value through the write method when there is one,
 * otherwise straight into the field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Logger;

public class PropertyInfo extends NamedType {

    public static final Logger logger = Logger.getLogger(PropertyInfo.class.getPackage().getName());

    public Class<?> targetType;
    public Field field;
    public String readMethodName;
    public String writeMethodName;
    public Method writeMethod;
    public boolean writeWithParameters;
    public NamedType resolvedProperty;
    public Class<?>[] parameters;

    public PropertyInfo(String name, Class<?> type, String readMethodName, String writeMethodName,
                        Class<?>... parameters) {
        super(name, type);
        this.readMethodName = readMethodName;
        this.writeMethodName = writeMethodName;
        this.parameters = parameters;
    }

    /**
     * Looks for the method on type and then up its superclasses; null when none has it.
     */
    public Method findMethod(Class<?> type, String name, Class<?>[] parameterTypes) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            try {
                Method method = current.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // not declared here, try the superclass
            }
        }
        return null;
    }

    public void setTypeArguments(Class<?>... arguments) {
        parameters = arguments;
    }

    @Override
    public Class<?>[] getParameterTypes() {
        return parameters;
    }

    @Override
    public void invoke(Object target, Object value) throws Exception {
        if (writeMethod != null) {
            writeMethod.invoke(target, value);
        } else {
            field.set(target, value);
        }
    }
}
