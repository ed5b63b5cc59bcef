/*
 * Keeps OkHttp cookies in an in-memory store backed by a durable persistor. The constructor copies
 * every persisted cookie into the store. Responses add cookies to both. Each request lookup purges
 * expired cookies from both before returning the ones that match.
 */
package app.net.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.net.cookie.persistor.CookiePersistor;
import app.net.cookie.store.CookieStore;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    public CookieStore store;
    public CookiePersistor persistor;

    public PersistentCookieJar(CookieStore store, CookiePersistor persistor) {
        this.store = store;
        this.persistor = persistor;
        this.store.addAll(persistor.getCookies());
    }

    public static boolean isExpired(Cookie cookie) {
        // A cookie whose expiry equals the current millisecond still counts as live.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    public static List<Cookie> persistentOnly(List<Cookie> cookies) {
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        return persistentCookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Session cookies go only into memory; the persistor gets only cookies that carry an
        // expiry.
        store.addAll(cookies);
        persistor.saveCookies(persistentOnly(cookies));
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> savedCookies = new ArrayList<>();
        List<Cookie> unSavedCookies = new ArrayList<>();

        Iterator<Cookie> iterator = store.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();

            // Expiry is checked before matching, so expired cookies for any host are purged on
            // every lookup, not just the current host's.
            if (isExpired(cookie)) {
                unSavedCookies.add(cookie);
                // Removal goes through the store's iterator, so the store must support remove.
                iterator.remove();
            } else if (cookie.matches(url)) {
                savedCookies.add(cookie);
            }
        }

        persistor.removeAll(unSavedCookies);
        return savedCookies;
    }
}
