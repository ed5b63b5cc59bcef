/*
 * Returns the instance that BaseApp.onCreate stored, which is null before onCreate runs.
 */
package net.talretra.framework.util;

import android.content.Context;

import net.talretra.framework.app.BaseApp;

/**
 * Global application context.
 */
public final class Utils {

    public static Context getContext() {
        return BaseApp.getAppContext();
    }
}
