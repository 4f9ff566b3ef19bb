/*
 * Returns a new SettingsStoreImpl for the given context on each call; no instance is cached.
 */
package app.store;

import android.content.Context;

/**
 * 用来创建{@link SettingsStore}对象
 */
public class SettingsStoreFactory {

    public static SettingsStore create(Context context) {
        return new SettingsStoreImpl(context);
    }
}
