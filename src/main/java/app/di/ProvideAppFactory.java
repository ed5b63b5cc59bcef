/*
 * Factory that reads the App from an AppModule on each get and throws NullPointerException if the
 * module holds null.
 */
package app.di;

import com.eltalix.smart.property.app.App;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideAppFactory implements Factory<App> {
    public final AppModule appModule;

    public ProvideAppFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public App get() {
        App app = appModule.getApp();
        if (app == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return app;
    }

    // DaggerAppComponent wraps this in a ScopedProvider, so getApp runs until one call succeeds.
    public static Factory<App> create(AppModule appModule) {
        return new ProvideAppFactory(appModule);
    }
}
