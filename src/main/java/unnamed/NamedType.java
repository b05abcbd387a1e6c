/*
 * Base for a named, typed member that subclasses can invoke on a target with a value. Ordering
 * compares only the names, while equality and hashing use name and type, so two entries with the
 * same name and different types compare as 0 without being equal.
 */
package unnamed;

public abstract class NamedType
  implements Comparable
{
  public final String name;
  public final Class<?> type;

  public NamedType(String name, Class<?> type)
  {
    this.name = name;
    this.type = type;
  }

  @Override
  public int compareTo(Object other)
  {
    // Throws ClassCastException when other is not a NamedType.
    return getName().compareTo(((NamedType)other).getName());
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other instanceof NamedType))
    {
      NamedType namedType = (NamedType)other;
      if ((getName().equals(namedType.getName())) && (getType().equals(namedType.getType())))
        return true;
    }
    return false;
  }

  public String getName()
  {
    return this.name;
  }

  public abstract Class<?>[] getParameterTypes();

  public Class<?> getType()
  {
    return this.type;
  }

  @Override
  public int hashCode()
  {
    // Combines the same two parts that equals compares, so equal entries share a hash.
    return getName().hashCode() + getType().hashCode();
  }

  public abstract void invoke(Object target, Object value)
    throws Exception;

  public boolean isSupported()
  {
    // Reports support unconditionally at this level.
    return true;
  }

  @Override
  public String toString()
  {
    // Joins name and type with no separator; a name "value" with type String prints as "valueclass
    // java.lang.String".
    return getName() + "" + getType();
  }
}
