/*
 * Scalar node made from a value alone: plain string tag, plain style and no marks.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions.ScalarStyle;
import org.yaml.snakeyaml.nodes.Tag;

public class ScalarNodeImpl extends ScalarNode {

    public ScalarNodeImpl(String value, boolean resolved) {
        super(Tag.STR, resolved, value, null, null, ScalarStyle.PLAIN);
    }
}
