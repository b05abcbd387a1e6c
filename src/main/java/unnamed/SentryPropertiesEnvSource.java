/*
 * Supplies the properties file path from the SENTRY_PROPERTIES_FILE environment variable, or null
 * when it is unset.
 */
package unnamed;

import io.sentry.util.Nullable;

public class SentryPropertiesEnvSource
  implements PropertiesPathProvider
{
  public final String envVariableName = "SENTRY_PROPERTIES_FILE";

  @Override
  @Nullable
  public String getPropertiesFilePath()
  {
    return System.getenv("SENTRY_PROPERTIES_FILE");
  }
}
