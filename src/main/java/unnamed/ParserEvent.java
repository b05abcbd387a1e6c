/*
 * Base of the parser events: it keeps where the event starts and ends in the input. accepts tells
 * whether the event is of the given type; a plain event is of none, and a subclass answers for
 * its own type.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;

public abstract class ParserEvent {
    public final Mark startMark;
    public final Mark endMark;

    public ParserEvent(Mark startMark, Mark endMark) {
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public boolean accepts(Type id) {
        return false;
    }

    /**
     * Event types.
     */
    public enum Type {
        DocumentStart
    }
}
