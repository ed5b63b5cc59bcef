/*
 * Treats a null or zero-length CharSequence as empty; text with only spaces is not empty.
 */
package app.util;

public final class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
