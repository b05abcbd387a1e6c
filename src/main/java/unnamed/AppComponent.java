/*
 * The application's component: it holds the application that created it and is installed on the
 * application's initializer before initialization starts.
 */
package unnamed;

import com.garralia.light.MainApp;

public class AppComponent {

    public final MainApp application;

    public AppComponent(MainApp application) {
        this.application = application;
    }
}
