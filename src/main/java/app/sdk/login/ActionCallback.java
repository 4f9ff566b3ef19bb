/*
 * Callback that signals when an action starts and when it finishes.
 */
package app.sdk.login;

public interface ActionCallback {

    void onStart();

    void onFinish();
}
