package unnamed;

import java.io.IOException;

/**
 * Serialization handler interface definition. Used to write data to a {@link JsonWriter}.
 *
 * @param <T> the type of value the serializer is writing.
 */
public interface Serializer<T extends Model> {

    /**
     * Writes out the given value.
     *
     * @param writer {@link JsonWriter} to write to.
     * @param value  object to write out.
     * @throws IOException whenever writing to the {@link JsonWriter} fails.
     */
    void write(JsonWriter writer, T value) throws IOException;
}
