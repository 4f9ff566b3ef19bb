/*
 * Exposes four @JavascriptInterface entry points that page script calls, handing each event to an
 * IBridge. Only invokeHandler calls the bridge on the calling thread, to get a synchronous string
 * result. Every other call, and invokeHandler's asynchronous fallback, is posted to the main
 * looper through the shared Handler.
 */
package app.ui.fullscreen;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.modules.log.FLog;

public class JsBridgeInterface {

    public IBridge bridge;
    /**
     * Bound to the main looper, so bridge work posted from JavaScript-interface threads runs on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public JsBridgeInterface(IBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public String invokeHandler(final String event, final String params, final int callbackId) {
        FLog.d("JSInterface", String.format("invokeHandler is called! event=%s, params=%s, callbackId=%s"
                , event, params, callbackId));
        final String result = bridge.invoke(event, params);
        if (TextUtils.isEmpty(result)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The bridge field is public and read again when the task runs, so it is
                    // checked at that point.
                    if (bridge != null) {
                        bridge.invoke(event, params, String.valueOf(callbackId));
                    }
                }
            });
        }
        return result;
    }

    @JavascriptInterface
    public void publishHandler(final String event, final String params, final String viewIds) {
        FLog.d("JSInterface", String.format("publishHandler is called! event=%s, params=%s, viewIds=%s"
                , event, params, viewIds)+" mBridgeHandler:"+bridge);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.publish(event, params, viewIds);
                }
            }
        });
    }

    @JavascriptInterface
    public void webInvokeHandler(final String event, final String params, final int callbackId) {
        FLog.d("JSInterface", String.format("webInvokeHandler is called! event=%s, params=%s, callbackId=%s"
                , event, params, callbackId));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.webInvoke(event, params, String.valueOf(callbackId));
                }
            }
        });
    }

    @JavascriptInterface
    public void webPublishHandler(final String event, final String params, final String viewIds) {
        FLog.d("JSInterface", String.format("webPublishHandler is called! event=%s, params=%s, viewIds=%s"
                , event, params, viewIds));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bridge != null) {
                    bridge.webPublish(event, params, viewIds);
                }
            }
        });
    }
}
