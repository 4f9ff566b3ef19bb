/*
 * Contract only; behaviour for missing keys or null values is left to implementations.
 */
package app.store;

import app.storage.local.StoreValue;

/**
 * 按key存取{@link StoreValue}的存储
 */
public interface SettingsStore {

    void put(String key, StoreValue value);

    StoreValue get(String key);
}
