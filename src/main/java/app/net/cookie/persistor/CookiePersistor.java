/*
 * Durable cookie storage that the jar reads once at construction, saves into, and prunes expired
 * cookies from.
 */
package app.net.cookie.persistor;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> getCookies();

    void saveCookies(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
