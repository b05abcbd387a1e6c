/*
 * Event that opens or closes a collection; kind tells which one it is.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;

public abstract class CollectionEvent extends ParserEvent {

    public CollectionEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    public abstract Kind kind();

    /**
     * Collection event kinds.
     */
    public enum Kind {
        BlockEnd
    }
}
