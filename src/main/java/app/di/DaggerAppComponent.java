/*
 * Application-level component. It wraps a ProvideAppFactory over the given AppModule in a
 * ScopedProvider, so getContext returns the same App on every call after the first successful one.
 * AppComponentBuilder requires an AppModule before build.
 */
package app.di;

import com.eltalix.smart.property.app.App;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    public Provider<App> appProvider;

    public DaggerAppComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public final void initialize(final AppComponentBuilder builder) {
        // ScopedProvider keeps the first result it gets. If the module holds null,
        // ProvideAppFactory throws NullPointerException, nothing is kept, and the next call tries
        // again.
        this.appProvider = dagger.internal.ScopedProvider.create(ProvideAppFactory.create(AppComponentBuilder.getAppModule(builder)));
    }

    @Override
    public App getContext() {
        return appProvider.get();
    }

    public static final class AppComponentBuilder {
        public AppModule appModule;

        public AppComponentBuilder() {
        }

        public static AppModule getAppModule(AppComponentBuilder builder) {
            return builder.appModule;
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null here with NullPointerException. Skipping this call entirely makes build
         * throw IllegalStateException instead.
         */
        public AppComponentBuilder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }
    }
}
