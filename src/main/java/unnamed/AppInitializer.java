/*
 * One initializer per application context: a component is installed on it, and start marks the
 * application's initialization as begun.
 */
package unnamed;

import android.content.Context;

import com.garralia.light.MainApp;

import java.util.HashMap;
import java.util.Map;

public class AppInitializer {

    public static final Map<Context, AppInitializer> INSTANCES = new HashMap<>();

    public AppComponent component;
    public boolean started;

    public static synchronized AppInitializer forContext(Context context) {
        Context key = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppInitializer initializer = INSTANCES.get(key);
        if (initializer == null) {
            initializer = new AppInitializer();
            INSTANCES.put(key, initializer);
        }
        return initializer;
    }

    public static void start(MainApp application) {
        forContext(application).started = true;
    }
}
