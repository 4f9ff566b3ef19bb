/*
 * Abstract store for strings and string arrays. Subclasses supply the storage, and remove does
 * nothing unless overridden.
 */
package j.d.applog;

/**
 * Strings and string arrays kept by key.
 */
public abstract class KeyValueStore {
    public void remove(String key) {
    }

    public abstract void putString(String key, String value);

    public abstract void putStringArray(String key, String[] values);

    public abstract String getString(String key);

    public abstract String[] getStringArray(String key);
}
