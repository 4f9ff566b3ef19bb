/*
 * Stand-in for DSBridge (wendu.dsbridge, not served by any registry): the answer of a JS handler
 * that DWebView.callHandler called.
 */
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
