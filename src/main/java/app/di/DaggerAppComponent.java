package app.di;

import com.eltalix.smart.property.app.App;

import h.a.a_2;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    public a_2<App> appProvider;

    public DaggerAppComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public final void initialize(final AppComponentBuilder builder) {
        // The module is read here, at build time; build() has already rejected a missing module.
        this.appProvider = f.b.c_2.a(ProvideAppFactory.create(AppComponentBuilder.getAppModule(builder)));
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

        /**
         * Only appModule is required; the setter rejects null, so this fails only if appModule()
         * was never called.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }
    }
}
