/*
 * Keeps a public, reassignable static version string, initially "16".
 */
package app.prefs;

public class AppConstants {
    public static String version = "16";
}
