package app.storage.local;

/**
 * A value kept by a {@link app.store.SettingsStore}.
 */
public class StoreValue {
    public final String value;

    public StoreValue(String value) {
        this.value = value;
    }
}
