/*
 * Key-value store backed by two SharedPreferences files. The "device_id" key goes to the file
 * named by deviceIdFileName, and every other key to "snssdk_openudid". Arrays are joined with "\n"
 * on write and split on read. Empty values are never written, and all writes and removals use
 * apply, which is asynchronous.
 */
package j.d.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stores device_id in its own shared preference, the other keys in snssdk_openudid.
 */

public class OpenUdidStorage extends KeyValueStore {
    public final SharedPreferences openUdidPrefs;
    public final SharedPreferences deviceIdPrefs;

    public OpenUdidStorage(Context context, String deviceIdFileName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }

        openUdidPrefs = context.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
        deviceIdPrefs = context.getSharedPreferences(deviceIdFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void remove(String key) {
        SharedPreferences prefs = prefsFor(key);
        if (prefs != null && prefs.contains(key)) {
            // The SharedPreferences entry is removed first, then KeyValueStore.remove runs for the
            // same key.
            prefs.edit().remove(key).apply();
        }

        super.remove(key);
    }

    public final SharedPreferences prefsFor(String key) {
        return "device_id".equals(key) ? deviceIdPrefs : openUdidPrefs;
    }

    @Override
    public void putString(String key, String value) {
        // Null or empty values are skipped, so an earlier stored value stays unchanged.
        if (!TextUtils.isEmpty(value)) {
            SharedPreferences prefs = prefsFor(key);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    @Override
    public void putStringArray(String key, String[] values) {
        if (key != null && values != null) {
            // Example: {"a","b"} is stored as "a\nb". An empty array or {""} joins to "" and
            // writes nothing.
            final String value = TextUtils.join("\n", values);
            if (!TextUtils.isEmpty(value)) {
                SharedPreferences prefs = prefsFor(key);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    @Override
    public String getString(String key) {
        SharedPreferences prefs = prefsFor(key);
        return prefs.getString(key, null);
    }

    @Override
    public String[] getStringArray(String key) {
        SharedPreferences prefs = prefsFor(key);
        final String value = prefs.getString(key, null);

        // Missing or empty values return null, not an empty array.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return value.split("\n");
    }
}
