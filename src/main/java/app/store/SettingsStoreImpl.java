/*
 * Persists StoreValue strings under their keys in the private settings_store preferences, written
 * asynchronously with apply().
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.local.StoreValue;

/**
 * A {@link SettingsStore} in the app's shared preferences.
 */
class SettingsStoreImpl implements SettingsStore {
    private final SharedPreferences prefs;

    SettingsStoreImpl(Context context) {
        prefs = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    @Override
    public void put(String key, StoreValue value) {
        // Storing null is treated by SharedPreferences as removing the key, so get() then answers
        // null.
        prefs.edit().putString(key, value == null ? null : value.value).apply();
    }

    @Override
    public StoreValue get(String key) {
        return prefs.contains(key) ? new StoreValue(prefs.getString(key, null)) : null;
    }
}
