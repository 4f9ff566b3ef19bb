/*
 * Keeps one process-wide holder for an OrderInfo listener and an SdkConfig callback, created
 * lazily on the first getInstance call.
 */
package sdk.core;

import game.sdk.GameConfig2;
import app.model.OrderInfo;
import app.model.SdkConfig;

/**
 * 单例结构
 */

public class CallbackHolder {

    public static CallbackHolder instance;
    public OrderInfo listener = null;
    public SdkConfig callback = null;

    public static CallbackHolder getInstance() {
        if (instance == null) {
            synchronized (CallbackHolder.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    instance = new CallbackHolder();
                }
            }
        }
        return instance;
    }

    public SdkConfig getCallback() {
        return callback;
    }

    public OrderInfo getListener() {
        return listener;
    }

    public void setCallback(SdkConfig callback) {
        this.callback = callback;
        // Assigning the public callback field directly skips this sandboxMode change.
        GameConfig2.sandboxMode = true;
    }

    public void setListener(OrderInfo listener) {
        this.listener = listener;
    }

}
