/*
 * Returns the package name of the context from Utils.getContext().
 */
package app.util;

import net.talretra.framework.util.Utils;

/**
 * App root package.
 */
public final class PackageUtils {

    public static String getPackageName() {
        return Utils.getContext().getPackageName();
    }
}
