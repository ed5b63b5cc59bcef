/*
 * Holds cookies in a HashSet of wrappers, so each identity appears once. It exposes them through
 * an iterator that unwraps each cookie and passes removals through to the set.
 */
package app.net.cookie.store;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;

public class MemoryCookieStore implements CookieStore {

    public Set<CookieWrapper> cookies;

    public MemoryCookieStore() {
        cookies = new HashSet<>();
    }

    @Override
    public void addAll(Collection<Cookie> addCookies) {
        List<CookieWrapper> addCookiesSetWrapper = CookieWrapper.wrap(addCookies);
        for (CookieWrapper newCookie : addCookiesSetWrapper) {
            // HashSet.add keeps an existing equal element, so the old entry is removed first;
            // otherwise a cookie with a new value or expiry would be dropped.
            cookies.remove(newCookie);
            cookies.add(newCookie);
        }
    }


    public static Set<CookieWrapper> cookiesOf(MemoryCookieStore store) {
        return store.cookies;
    }

    @Override
    public Iterator<Cookie> iterator() {
        return new MemoryCookieStore.MemoryCookieIterator();
    }

    public class MemoryCookieIterator implements Iterator<Cookie> {

        public Iterator<CookieWrapper> delegate;

        public MemoryCookieIterator() {
            // A live view of the set: removing through this iterator deletes from the store, and
            // iteration order is unspecified.
            this.delegate = cookiesOf(MemoryCookieStore.this).iterator();
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public Cookie next() {
            return delegate.next().getCookie();
        }

        @Override
        public void remove() {
            delegate.remove();
        }
    }
}
