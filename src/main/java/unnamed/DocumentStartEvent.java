/*
 * Event marking the start of a document. It keeps only the start and end marks, and accepts
 * returns true only for Type.DocumentStart.
 */
package unnamed;

import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.error.Mark;

/**
 * Start document.
 * Extends {@link ParserEvent}.
 * Checks if the event is of type from {@link ParserEvent.Type}.
 */
public final class DocumentStartEvent extends ParserEvent {
    public DocumentStartEvent(Mark startMark, Mark endMark, boolean explicit, DumperOptions.Version version, Map<String, String> tags) {
        super(startMark, endMark);
    }

    @Override
    public boolean accepts(Type id) {
        // Enum comparison by identity, so a null id returns false.
        return Type.DocumentStart == id;
    }
}
