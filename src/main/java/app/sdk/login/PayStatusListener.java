/*
 * Notified with a PayStatus object whenever a payment status is reported.
 */
package app.sdk.login;

public interface PayStatusListener {
    void onPayStatusChanged(PayStatus payStatus);
}
