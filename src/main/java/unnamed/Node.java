/*
 * Base of the document tree nodes: it keeps the node's tag and its start and end marks, and
 * whether the tag was resolved implicitly. Each kind of node reports its kind through getNodeId.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.nodes.NodeId;
import org.yaml.snakeyaml.nodes.Tag;

public abstract class Node {
    public Tag tag;
    public Mark startMark;
    public Mark endMark;
    public boolean resolved;

    public Node(Tag tag, Mark startMark, Mark endMark) {
        this.tag = tag;
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public abstract NodeId getNodeId();
}
