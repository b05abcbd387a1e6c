/*
 * Fills the inherited exactAdapters and hierarchyAdapters maps with one adapter for each supported
 * Java type, and does so every time a registry is constructed, so each instance gets its own
 * adapter objects. Exact entries cover simple value types and array types. Hierarchy entries are
 * keyed by supertypes such as Number, List, Map, Enum and Calendar. The adapter classes declared
 * here hold no state and no methods beyond a constructor.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.nodes.Tag;

/**
 * Adapter lookups based on exact classes and on class hierarchies
 */
public class TypeAdapterRegistry extends AdapterRegistryBase {

    public TimeZone timeZone = null;

    static {
        // Line break characters
        Pattern.compile("\n|\u0085|\u2028|\u2029");
    }

    /**
     * Created in the instance initializer below, so it is null until that block runs; each
     * registry gets its own empty map from class to Tag.
     */
    public Map<Class<? extends Object>, Tag> serializerCache;

    {
        // General
        exactAdapters.put(String.class, new StringAdapter());
        // This initializer block runs after the AdapterRegistryBase constructor, so it relies on
        // that constructor having already created both maps.
        exactAdapters.put(Boolean.class, new BooleanAdapter());
        // Character reuses the String adapter type, but through a separate instance.
        exactAdapters.put(Character.class, new StringAdapter());
        exactAdapters.put(UUID.class, new UuidAdapter());

        // byte[] gets its own adapter instead of the shared primitive-array adapter below.
        exactAdapters.put(byte[].class, new ByteArrayAdapter());

        // Primitive arrays share one adapter
        PrimitiveArrayAdapter simpleArrayAdapter = new PrimitiveArrayAdapter();
        // A single PrimitiveArrayAdapter instance backs all seven remaining primitive array types;
        // replacing one key's value later leaves the other six unchanged.
        exactAdapters.put(short[].class, simpleArrayAdapter);
        exactAdapters.put(int[].class, simpleArrayAdapter);
        exactAdapters.put(long[].class, simpleArrayAdapter);
        exactAdapters.put(float[].class, simpleArrayAdapter);
        exactAdapters.put(double[].class, simpleArrayAdapter);
        exactAdapters.put(char[].class, simpleArrayAdapter);
        exactAdapters.put(boolean[].class, simpleArrayAdapter);

        // Number, Enum and Calendar are abstract, and List, Map, Set and Iterator are interfaces,
        // so no object has one of these as its exact class; Object[] and Date are the concrete
        // keys here.
        hierarchyAdapters.put(Number.class, new NumberAdapter());
        hierarchyAdapters.put(List.class, new ListAdapter());
        hierarchyAdapters.put(Map.class, new MapAdapter());
        hierarchyAdapters.put(Set.class, new SetAdapter());
        hierarchyAdapters.put(Iterator.class, new IteratorAdapter());
        hierarchyAdapters.put(Object[].class, new ObjectArrayAdapter());

        // Date and Calendar each get a separate DateAdapter instance.
        hierarchyAdapters.put(Date.class, new DateAdapter());
        hierarchyAdapters.put(Enum.class, new EnumAdapter());
        hierarchyAdapters.put(Calendar.class, new DateAdapter());

        serializerCache = new HashMap<Class<? extends Object>, Tag>();
    }

    /**
     * The adapters are inner (non-static) classes, so each one keeps a reference to the registry
     * that created it and can only be built from a registry instance.
     */
    protected class StringAdapter implements TypeAdapter {
        public StringAdapter() {}
    }

    protected class BooleanAdapter implements TypeAdapter {
        public BooleanAdapter() {}
    }

    protected class NumberAdapter implements TypeAdapter {
        public NumberAdapter() {}
    }

    protected class UuidAdapter implements TypeAdapter {
        public UuidAdapter() {}
    }

    protected class ByteArrayAdapter implements TypeAdapter {
        public ByteArrayAdapter() {}
    }

    protected class PrimitiveArrayAdapter implements TypeAdapter {
        public PrimitiveArrayAdapter() {}
    }

    protected class ObjectArrayAdapter implements TypeAdapter {
        public ObjectArrayAdapter() {}
    }

    protected class ListAdapter implements TypeAdapter {
        public ListAdapter() {}
    }

    protected class MapAdapter implements TypeAdapter {
        public MapAdapter() {}
    }

    protected class SetAdapter implements TypeAdapter {
        public SetAdapter() {}
    }

    protected class IteratorAdapter implements TypeAdapter {
        public IteratorAdapter() {}
    }

    protected class DateAdapter implements TypeAdapter {
        public DateAdapter() {}
    }

    protected class EnumAdapter implements TypeAdapter {
        public EnumAdapter() {}
    }
}
