/*
 * The description of a repeater: how many copies of the contents before it to draw, the offset of
 * the first copy, and the transform that places each copy.
 */
package unnamed;

public class Repeater {

    public final String name;
    public final boolean hidden;
    public final AnimatableFloatValue copies;
    public final AnimatableFloatValue offset;
    public final AnimatableTransform transform;

    public Repeater(String name, boolean hidden, AnimatableFloatValue copies, AnimatableFloatValue offset,
                    AnimatableTransform transform) {
        this.name = name;
        this.hidden = hidden;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
    }
}
