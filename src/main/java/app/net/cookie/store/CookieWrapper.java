/*
 * Gives a cookie an identity made of name, domain, path, secure and hostOnly, ignoring value and
 * expiry. A set of wrappers therefore keeps at most one cookie per identity.
 */
package app.net.cookie.store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class CookieWrapper {

    public Cookie cookie;

    public CookieWrapper(Cookie cookie) {
        this.cookie = cookie;
    }

    public static List<CookieWrapper> wrap(Collection<Cookie> cookies) {
        // Keeps input order and any duplicates; de-duplication happens only when the list goes
        // into a set.
        List<CookieWrapper> cookieSetWrapper = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            cookieSetWrapper.add(new CookieWrapper(cookie));
        }
        return cookieSetWrapper;
    }

    public Cookie getCookie() {
        return cookie;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CookieWrapper)) return false;

        CookieWrapper that = (CookieWrapper) object;
        return that.cookie.name().equals(cookie.name())
                && that.cookie.domain().equals(cookie.domain())
                && that.cookie.path().equals(cookie.path())
                && that.cookie.secure() == cookie.secure()
                && that.cookie.hostOnly() == cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // Booleans map true to 0 and false to 1. Either way hashCode uses exactly the fields
        // equals compares, so equal wrappers hash alike: two "sid" cookies with the same domain
        // and path but different values land on one set entry.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }
}
