/*
 * Tells where the properties file is; null when no path is set.
 */
package unnamed;

public interface PropertiesPathProvider {
    String getPropertiesFilePath();
}
