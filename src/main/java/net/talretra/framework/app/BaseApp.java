package net.talretra.framework.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the framework: keeps the one application instance for the static getters
 * and hands start-up to initApp().
 */
public abstract class BaseApp extends Application {
    public static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initApp();
    }

    /**
     * Start-up work of the application, run once from onCreate.
     */
    public abstract void initApp();
}
