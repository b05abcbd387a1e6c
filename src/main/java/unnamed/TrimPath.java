/*
 * Cuts the outlines it applies to down to the part between its start and end, both in percent of
 * the outline's length. It tells its listeners when either changes.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPath implements Content, BaseKeyframeAnimation.AnimationListener {

    public final String name;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPath(BaseLayer layer, String name, ShapeTrimPath.Type type, AnimatableFloatValue start,
                    AnimatableFloatValue end) {
        this.name = name;
        this.type = type;
        this.start = start.createAnimation();
        this.end = end.createAnimation();
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        this.start.listeners.add(this);
        this.end.listeners.add(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
