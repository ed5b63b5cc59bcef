package net.talretra.framework.okhttp.persistentcookiejar.persistence;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie to String and back, for the preferences store: the domain, a line break, then the cookie
 * in Set-Cookie form.
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        return cookie.domain() + "\n" + cookie;
    }

    /**
     * Returns null when the text is not an encoded cookie.
     */
    public Cookie decode(String encodedCookie) {
        int split = encodedCookie.indexOf('\n');
        if (split < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse("https://" + encodedCookie.substring(0, split) + "/");
        return url == null ? null : Cookie.parse(url, encodedCookie.substring(split + 1));
    }
}
