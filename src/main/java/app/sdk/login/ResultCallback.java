/*
 * Generic callback giving success data or a failure message, plus completion.
 */
package app.sdk.login;

public interface ResultCallback<T> {
    void onSuccess(T data);
    void onFail(String message);
    void onComplete();
}
