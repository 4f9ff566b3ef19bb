/*
 * Declares saving, loading and removing OkHttp cookies keyed by a URL string, leaving storage to
 * implementations.
 */
package app.cookie2;

import okhttp3.Cookie;

import java.util.Collection;
import java.util.List;

public interface CookieStore {
    void saveCookies(String url, Collection<Cookie> cookies);

    List<Cookie> loadCookies(String url);

    void removeCookies(String url, Collection<Cookie> cookies);
}
