/*
 * Payment callback in which both success and error deliver a PayResult.
 */
package app.sdk.login;

public interface PayCallback {
    void onSuccess(PayResult payResult);
    void onError(PayResult payResult);
}
