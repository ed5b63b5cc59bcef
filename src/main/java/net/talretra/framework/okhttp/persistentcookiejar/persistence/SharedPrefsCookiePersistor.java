/*
 * Stores OkHttp cookies in SharedPreferences as one string entry per cookie, encoding each with
 * SerializableCookie. Entries are keyed by scheme, domain, path and name, so saving a cookie with
 * the same key replaces the stored one. getCookies decodes every entry in the file and keeps only
 * those that decode to a cookie; saveCookies and removeAll batch their changes in one editor and
 * commit synchronously.
 */
package net.talretra.framework.okhttp.persistentcookiejar.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.net.cookie.persistor.CookiePersistor;

import okhttp3.Cookie;

@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookiePersistor implements CookiePersistor {
    public final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        // Uses a private preferences file named CookiePersistence.
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>(sharedPreferences.getAll().size());

        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            // Assumes every value in the file is a String; any other type would throw
            // ClassCastException here.
            String serializedCookie = (String) entry.getValue();

            SerializableCookie cookie = new SerializableCookie();
            Cookie decodedCookie = cookie.decode(serializedCookie);
            // Entries that fail to decode are skipped but left in storage.
            if (decodedCookie != null) {
                cookies.add(decodedCookie);
            }
        }

        return cookies;
    }

    @Override
    public void saveCookies(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        for (Cookie cookie : cookies) {
            // Cookies mapping to the same key overwrite each other, so the last one in the
            // collection wins.
            editor.putString(cookieKey(cookie), new SerializableCookie().encode(cookie));
        }

        // commit writes synchronously before returning, so a following getCookies sees the change.
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        for (Cookie cookie : cookies) {
            editor.remove(cookieKey(cookie));
        }

        editor.commit();
    }

    public static String cookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" +
                cookie.domain() +
                cookie.path() + "|" + cookie.name();
    }
}
