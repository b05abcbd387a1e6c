/*
 * Installs the application's component on its initializer.
 */
package unnamed;

public class ComponentInstaller {

    public static void install(AppInitializer initializer, AppComponent component) {
        initializer.component = component;
    }
}
