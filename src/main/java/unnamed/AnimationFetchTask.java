/*
 * Callable that loads a Lottie composition for a cache key, trying the local cache first and the
 * network second. An AnimationFetcher built from the context and key supplies both the cache and
 * the URL handed to the parsers. A cached composition is wrapped in a LottieResult; otherwise the
 * network fetch's result is returned, and an IOException there becomes a LottieResult carrying the
 * error.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class AnimationFetchTask implements Callable {

    public final Context context;
    public final String cacheKey;

    public AnimationFetchTask(Context context, String cacheKey) {
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() throws Exception {
        final Context context = this.context;
        final String key = this.cacheKey;
        final AnimationFetcher fetcher = new AnimationFetcher(context, key);
        // A null pair means nothing is cached for this key.
        final Pair<FileType, InputStream> cached = fetcher.cache.fetch();
        Composition composition = null;
        if (cached != null) {
            final FileType fileType = cached.first;
            final InputStream stream = cached.second;
            LottieResult<Composition> result;
            // The cached file type picks the parser: ZIP archives are read through a
            // ZipInputStream, and anything else is parsed as JSON.
            if (fileType == FileType.ZIP) {
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(stream), fetcher.url);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, fetcher.url);
            }
            // A result without a value leaves composition null, which falls through to the network
            // fetch rather than returning the parse failure.
            composition = result.value;
        }
        if (composition != null) {
            return new LottieResult(composition);
        } else {
            ConcatUtil.newBuilderWith("Animation for ").append(fetcher.url).append(" not found in cache. Fetching from network.").toString();
            if (TraceHelper.traceSupported) {
            }
            try {
                // Only IOException is turned into a result; any other exception still propagates
                // from call.
                return fetcher.fetchFromNetwork();
            } catch (final IOException e) {
                return new LottieResult(e);
            }
        }
    }
}
