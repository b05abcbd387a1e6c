package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import io.sentry.event.interfaces.SentryInterface;

import java.io.IOException;

/**
 * Serialization handler interface definition. Used to write data to a {@link JsonGenerator}.
 *
 * @param <T> the type of value the serializer is writing.
 */
public interface Serializer<T extends SentryInterface> {

    /**
     * Writes out the given value.
     *
     * @param writer {@link JsonGenerator} to write to.
     * @param value  object to write out.
     * @throws IOException whenever writing to the {@link JsonGenerator} fails.
     */
    void write(JsonGenerator writer, T value) throws IOException;
}
