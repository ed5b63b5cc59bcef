package app.util;

import e.l.b.e_2;
import e.l.b.f_2;

public final class JsonUtils {

    /**
     * Two shared instances are built once at class load, one with d() applied and one without.
     */
    public static final e_2 prettyGson = createGson(true);
    public static final e_2 gson = createGson(false);

    public static String toJson(Object object) {
        // Uses the pretty instance; call toJsonWithFormat(object, false) for the compact form.
        return toJsonWithFormat(object, true);
    }

    /**
     * Pretty printing when format is true.
     */
    public static String toJsonWithFormat(Object object, boolean format) {
        return (format ? prettyGson : gson).r(object);
    }

    public static e_2 createGson(boolean format) {
        f_2 builder = new f_2();
        if (format) {
            builder.d();
        }
        return builder.b();
    }
}
