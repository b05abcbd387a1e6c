/*
 * Resolves a path from the path provider, opens it through the asset opener, decodes it with the
 * given charset and keeps the loaded Properties for lookups. When there is no path or no stream,
 * the source stays empty.
 */
package unnamed;

import io.sentry.config.provider.ConfigurationProvider;
import io.sentry.util.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * Config source based on Properties file.
 * Properties object is being created and initialized in constructor.
 */
public class PropertiesFileSource implements ConfigurationProvider {

    @Nullable
    public final Properties properties;

    public PropertiesFileSource(AssetOpener assetOpener, PropertiesPathProvider propertiesPathProvider, Charset charset)
            throws IOException {
        final String propertiesFilePath = propertiesPathProvider.getPropertiesFilePath();
        if (propertiesFilePath != null) {
            final InputStream assetInputStream = assetOpener.open(propertiesFilePath);
            if (assetInputStream != null) {
                // Try-with-resources closes the reader, and with it the asset stream, once loading
                // ends; a load failure leaves the constructor as IOException.
                try (InputStreamReader reader = new InputStreamReader(assetInputStream, charset)) {
                    properties = new Properties();
                    properties.load(reader);
                    return;
                }
            }
        }
        // Reached when either the path or the stream is null.
        properties = null;
    }

    @Override
    public String getProperty(String key) {
        // With nothing loaded, every key yields null, the same as a missing key.
        return properties == null ? null : properties.getProperty(key);
    }
}
