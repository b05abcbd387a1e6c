/*
 * A method seen on the stack, with the local variables recorded for it, which
 * SentryStackTraceInterface matches to stack frames by method name.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodInfo {
    public Method method;
    public Variable[] variables;

    /**
     * A local variable recorded for the method.
     */
    public static class Variable {
        public String name;
        public Object value;
    }
}
