/*
 * One piece of a shape layer's drawing: it has a name for key paths and may look at the contents
 * around it once they are all built. A content that takes no interest in its neighbours keeps the
 * empty setContents bodies.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public interface Content {

    String getName();

    // Hands the content the contents before and after it in its group.
    default void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    // Hands the content its group's list, positioned at the end, so it may take contents out of it.
    default void setContents(ListIterator<Content> iterator) {
    }
}
