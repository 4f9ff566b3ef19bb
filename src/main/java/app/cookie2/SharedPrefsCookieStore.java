/*
 * Persists OkHttp cookies in SharedPreferences, one file per URL string named CookiePersistence_
 * plus that string, with each cookie stored as its SerializableCookie encoding under the key
 * cookieKey builds. A second file, CookiePersistenceNames, keeps a space-separated list of the URL
 * strings saved so far. saveCookies adds to that list, clearDomain removes from it, and clearAll
 * walks it to wipe every file. Writes use commit, so each one finishes before its method returns.
 */
package app.cookie2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvonix.lib.applet.rest.cookiejar.persistence.SerializableCookie;

import okhttp3.Cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Implementation of a CookieStore using SharedPreferences
 */
@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookieStore implements CookieStore {

    public final Context context;

    public SharedPrefsCookieStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String cookieKey(Cookie cookie) {
        String prefix = cookie.secure() ? "https" : "http";
        return prefix + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public final SharedPreferences getDomainPrefs(String domain) {
        return context.getSharedPreferences(
                "CookiePersistence_" + domain,
                Context.MODE_PRIVATE
        );
    }

    @Override
    public List<Cookie> loadCookies(String url) {
        SharedPreferences prefs = getDomainPrefs(url);
        List<Cookie> result = new ArrayList<>();

        Map<String, ?> cookies = prefs.getAll();
        for (Map.Entry<String, ?> entry : cookies.entrySet()) {
            // Each entry is read as a String, the form saveCookies writes, and entries that fail
            // to decode are skipped rather than failing the load.
            String value = (String) entry.getValue();
            Cookie cookie = new SerializableCookie().decode(value);
            if (cookie != null) {
                result.add(cookie);
            }
        }

        return result;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void saveCookies(String url, Collection<Cookie> cookies) {
        // An empty collection returns before the URL is added to the names list.
        if (cookies.isEmpty()) return;

        addDomainName(url);
        SharedPreferences.Editor editor = getDomainPrefs(url).edit();
        for (Cookie cookie : cookies) {
            editor.putString(cookieKey(cookie), new SerializableCookie().encode(cookie));
        }
        editor.commit();
    }

    public final SharedPreferences getNamesPrefs() {
        return context.getSharedPreferences("CookiePersistenceNames", Context.MODE_PRIVATE);
    }

    @SuppressLint("ApplySharedPref")
    public void clearDomain(String domain) {
        getDomainPrefs(domain).edit().clear().commit();
        removeDomainName(domain);
    }

    @SuppressLint("ApplySharedPref")
    public void clearAll() {
        SharedPreferences intLenames = getNamesPrefs();
        String value = intLenames.getString("names", "");
        // Each stored name ends in a space, and split drops trailing empty strings, so two stored
        // names split into just those two.
        String[] names = value.split(" ");
        for (String name : names) {
            getDomainPrefs(name).edit().clear().commit();
        }
        intLenames.edit().clear().commit();
    }

    @SuppressLint("ApplySharedPref")
    public final void removeDomainName(String domain) {
        SharedPreferences intLenames = getNamesPrefs();
        String value = intLenames.getString("names", "");
        String selectValue = domain + " ";
        // A leading space is added before matching so that only whole names match: removing b.com
        // leaves ab.com alone, and removing it from a.com b.com leaves a.com followed by a space,
        // which keeps the trailing-space format.
        if ((" " + value).contains(" " + selectValue)) {
            intLenames.edit().putString("names", (" " + value).replace(" " + selectValue, " ").substring(1)).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    public final void addDomainName(String domain) {
        SharedPreferences intLenames = getNamesPrefs();
        String value = intLenames.getString("names", "");
        String selectValue = domain + " ";
        // Each name is appended once with a trailing space, so saving twice for the same URL
        // leaves a single entry.
        if (!(" " + value).contains(" " + selectValue)) {
            intLenames.edit().putString("names", value + selectValue).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void removeCookies(String url, Collection<Cookie> cookies) {
        // The URL stays in the names list even when its file becomes empty.
        if (cookies.isEmpty()) return;

        SharedPreferences.Editor editor = getDomainPrefs(url).edit();
        for (Cookie cookie : cookies) {
            editor.remove(cookieKey(cookie));
        }
        editor.commit();
    }
}
