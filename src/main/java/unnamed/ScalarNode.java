/*
 * Node holding one string value: the constructor rejects a null value or style and stores the
 * resolved flag, getNodeId reports the scalar kind, and toString renders the class, tag and value.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions.ScalarStyle;
import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.nodes.NodeId;
import org.yaml.snakeyaml.nodes.Tag;

/**
 * Represents a scalar node.
 * <p>
 * Scalar node contains a single value.
 */
public class ScalarNode extends Node {

    /**
     * Set to a non-null string by the constructor; the field is public and non-final, so later
     * assignments are not checked.
     */
    public String value;
    /**
     * Constructs a new scalar node.
     *
     * @param tag        The tag for this node.
     * @param resolved   Whether to use implicit or explicit tag for (de)serialization.
     * @param value      The scalar value contained in the node, cannot be null.
     * @param startMark  The start of this node (the first character defining the node).
     * @param endMark    The end of this node (the last character defining the node).
     * @param scalarStyle The scalar style, which must not be null.
     */
    public ScalarNode(Tag tag, final boolean resolved, String value,
                      Mark startMark, Mark endMark, ScalarStyle scalarStyle) {
        super(tag,
                startMark,
                endMark);
        // Both null checks throw NullPointerException after the superclass constructor has run.
        // The value check comes before the assignment, so a failed construction never stores null.
        if (value == null) {
            throw new NullPointerException("value in a Node is required.");
        }
        this.value = value;
        if (scalarStyle == null) {
            throw new NullPointerException("Scalar style must be provided.");
        }
        this.resolved = resolved;
    }

    @Override
    public NodeId getNodeId() {
        return NodeId.scalar;
    }

    @Override
    public String toString() {
        // Builds the prefix from an opening angle bracket, the class name, the tag and ", value=",
        // then passes the value and the closing ")>" to ConcatUtil.appendObjectAndString.
        return ConcatUtil.appendObjectAndString(
                ConcatUtil
                        .newBuilderWith("<").append(ScalarNode.class.getName())
                        .append(" (tag=").append(tag)
                        .append(", value="),
                value,
                ")>");
    }
}
