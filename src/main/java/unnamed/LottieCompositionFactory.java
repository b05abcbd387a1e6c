/*
 * Parses an animation from a JSON stream or a ZIP stream with the animation library and gives
 * back its frame range as a Composition, or the parse error.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class LottieCompositionFactory {

    public static LottieResult<Composition> fromJsonInputStreamSync(InputStream stream, String cacheKey) {
        return toResult(com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static LottieResult<Composition> fromZipStreamSync(ZipInputStream stream, String cacheKey) {
        return toResult(com.airbnb.lottie.LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    public static LottieResult<Composition> toResult(com.airbnb.lottie.LottieResult<LottieComposition> result) {
        LottieComposition composition = result.getValue();
        if (composition == null) {
            return new LottieResult<>(result.getException());
        }
        return new LottieResult<>(new Composition(composition.getStartFrame(), composition.getDurationFrames()));
    }
}
