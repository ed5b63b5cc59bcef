/*
 * In-memory cookie collection whose iterator must support remove for expiry purging.
 */
package app.net.cookie.store;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieStore extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);

}
