/*
 * Converts Java stack frames into Sentry stack trace elements, attaching local variables taken
 * from matching method info where available. The constructor also counts how many trailing frames
 * match the trailing frames of an enclosing trace. Equality and hashing use only the converted
 * frames.
 */
package unnamed;

import io.sentry.event.interfaces.SentryInterface;
import io.sentry.event.interfaces.SentryStackTraceElement;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SentryStackTraceInterface
  implements SentryInterface
{
  public final SentryStackTraceElement[] stackTrace;
  /**
   * Number of frames at the bottom of this trace that equal the bottom frames of the enclosing
   * trace.
   */
  public final int framesCommonWithEnclosing;

  /**
   * enclosingElements must be non-null; methodInfos may be null, in which case every frame gets
   * null locals.
   */
  public SentryStackTraceInterface(StackTraceElement[] elements, StackTraceElement[] enclosingElements, MethodInfo[] methodInfos)
  {
    SentryStackTraceElement[] frames = new SentryStackTraceElement[elements.length];
    int i = 0;
    int methodIndex = 0;
    while (i < elements.length)
    {
      StackTraceElement element = elements[i];
      Map locals = null;
      if (methodInfos != null)
      {
        // Advance to the next recorded method whose name matches this frame
        while (methodIndex < methodInfos.length && !element.getMethodName().equals(methodInfos[methodIndex].method.getName()))
          ++methodIndex;
        // The index only moves forward, so once the search runs past the end this frame and all
        // later ones get null locals.
        if (methodIndex < methodInfos.length)
        {
          MethodInfo methodInfo = methodInfos[methodIndex];
          MethodInfo.Variable[] variables = methodInfo.variables;
          // Method info without variables yields an empty map, which differs from the null used
          // when no method info matched.
          if ((variables != null) && (variables.length != 0))
          {
            HashMap variableMap = new HashMap<>();
            for (MethodInfo.Variable variable : methodInfo.variables)
            {
              // Null variable entries are skipped rather than stored.
              if (variable != null)
                variableMap.put(variable.name, variable.value);
            }
            locals = variableMap;
          }
          else
          {
            locals = Collections.emptyMap();
          }
        }
      }
      frames[i] = new SentryStackTraceElement(element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber(), null, null, null, locals);
      ++i;
      // Advancing after each frame means a method info serves at most one frame and the next
      // search starts after it.
      ++methodIndex;
    }
    this.stackTrace = frames;
    // Walks both arrays from the end while frames are equal; for elements [a, b, c] and enclosing
    // [x, b, c] the index stops at 0, giving 3 - 1 - 0 = 2 common frames, and empty elements give
    // 0.
    int index = elements.length - 1;
    int enclosingIndex = enclosingElements.length - 1;
    while ((index >= 0) && (enclosingIndex >= 0) && (elements[index].equals(enclosingElements[enclosingIndex])))
    {
      --index;
      --enclosingIndex;
    }
    this.framesCommonWithEnclosing = (elements.length - 1 - index);
  }

  @Override
  public String getInterfaceName()
  {
    return "sentry.interfaces.Stacktrace";
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // Requires the exact class, so subclass instances never compare equal; the common frame count
    // is not compared.
    if ((other != null) && (SentryStackTraceInterface.class == other.getClass()))
      return Arrays.equals(this.stackTrace, ((SentryStackTraceInterface) other).stackTrace);
    return false;
  }

  @Override
  public int hashCode()
  {
    return Arrays.hashCode(this.stackTrace);
  }

  @Override
  public String toString()
  {
    return ConcatUtil.newBuilderWith("StackTraceInterface{stackTrace=").append(Arrays.toString(this.stackTrace)).append('}').toString();
  }
}
