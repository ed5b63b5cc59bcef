package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class JsonUtils {

    /**
     * Two shared instances are built once at class load, one with setPrettyPrinting() applied and
     * one without.
     */
    public static final Gson prettyGson = createGson(true);
    public static final Gson gson = createGson(false);

    public static String toJson(Object object) {
        // Uses the pretty instance; call toJsonWithFormat(object, false) for the compact form.
        return toJsonWithFormat(object, true);
    }

    /**
     * Pretty printing when format is true.
     */
    public static String toJsonWithFormat(Object object, boolean format) {
        return (format ? prettyGson : gson).toJson(object);
    }

    public static Gson createGson(boolean format) {
        GsonBuilder builder = new GsonBuilder();
        if (format) {
            builder.setPrettyPrinting();
        }
        return builder.create();
    }
}
