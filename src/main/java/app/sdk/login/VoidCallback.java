/*
 * Callback with a single success notification that carries no data.
 */
package app.sdk.login;

public interface VoidCallback {
    void onSuccess();
}
