/*
 * Collection event that closes a block, carrying its start and end marks and always reporting
 * Kind.BlockEnd.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;

/**
 * Block end.
 * Extends {@link CollectionEvent}.
 * Sets the start, end and kind of block event.
 */
public final class BlockEndEvent extends CollectionEvent {
    public BlockEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public Kind kind() {
        return Kind.BlockEnd;
    }
}
