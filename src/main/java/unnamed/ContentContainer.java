/*
 * A content that holds a group of contents and passes the lists of contents around it on to them.
 */
package unnamed;

import java.util.List;

public interface ContentContainer {

    void collectContents(List<Content> fromList, List<Content> toList);
}
