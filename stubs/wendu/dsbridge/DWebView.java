/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served by any registry): a WebView whose
 * page calls window._dsbridge.call("namespace.method", "{\"data\": arg}") to reach the
 * @JavascriptInterface methods of the objects added with addJavascriptObject, getting back
 * {"code": 0, "data": result} (code -1 when there is no such method or it throws); callHandler
 * calls a handler the page registered, through window._handleMessageFromNative (its answer is not
 * read back).
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private int nextCallbackId;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace == null ? "" : namespace);
    }

    /**
     * Runs one call of the page: method "namespace.name" (no namespace: the object added under "")
     * with the argument in {"data": ...}.
     */
    public String call(String method, String argJson) {
        JSONObject answer = new JSONObject();
        try {
            int dot = method.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            Object arg = argJson == null ? null : new JSONObject(argJson).opt("data");
            answer.put("code", -1);
            if (target != null) {
                for (Method m : target.getClass().getMethods()) {
                    if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() <= 1) {
                        Object result = m.getParameterCount() == 0 ? m.invoke(target) : m.invoke(target, arg);
                        answer.put("code", 0).put("data", result == null ? JSONObject.NULL : result);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            try {
                answer.put("code", -1).put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (Exception ignored) {
            }
        }
        return answer.toString();
    }

    public void callHandler(String method, Object[] args, OnReturnValue<?> handler) {
        try {
            JSONObject message = new JSONObject().put("method", method).put("callbackId", ++nextCallbackId)
                    .put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            evaluateJavascript("window._handleMessageFromNative(" + message + ")", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String method, String argJson) {
            return DWebView.this.call(method, argJson);
        }
    }
}
