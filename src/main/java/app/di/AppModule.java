/*
 * Holds the App instance that ProvideAppFactory returns on each get.
 */
package app.di;

import com.eltalix.smart.property.app.App;

public class AppModule {

    public final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }
}
