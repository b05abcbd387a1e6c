/*
 * Animates a color int: alpha, red, green and blue each move linearly from the keyframe's start
 * color to its end color.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

/**
 * Gives the colour a keyframe reaches at a given progress: getValue boxes the int that getIntValue
 * computes, and getInterpolatedCurrentKeyframeProgress returns the base class's interpolated
 * progress.
 */
public class ColorKeyframeAnimation extends KeyframeAnimation<Integer> {

    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = keyframe.startValue;
        int end = keyframe.endValue;
        // Each channel is rounded on its own. From opaque black 0xFF000000 to opaque white
        // 0xFFFFFFFF at progress 0.5, red, green and blue each give 127.5, which rounds to 128,
        // while alpha stays 255, so the result is 0xFF808080.
        return Color.argb(
                Math.round(MiscUtils.lerp(Color.alpha(start), Color.alpha(end), keyframeProgress)),
                Math.round(MiscUtils.lerp(Color.red(start), Color.red(end), keyframeProgress)),
                Math.round(MiscUtils.lerp(Color.green(start), Color.green(end), keyframeProgress)),
                Math.round(MiscUtils.lerp(Color.blue(start), Color.blue(end), keyframeProgress)));
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        return getInterpolatedKeyframeProgress();
    }
}
