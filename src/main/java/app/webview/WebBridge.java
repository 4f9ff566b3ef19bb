/*
 * Implements IBridge for a PageWebView, logging every call and relaying invoke and publish events
 * to an optional WebBridgeListener. The synchronous invoke answers only loadJsFiles, reading the
 * requested scripts from the mini-app source directory; any other event gets null. publish also
 * marks the web view's DOM-loaded or view-ready state before notifying the listener. callback
 * returns results to page script through FinChatJSBridge.invokeCallbackHandler.
 */
package app.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.xlog.XLog;

import app.util.FileUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBridge implements IBridge {

    public static final String TAG = "l";
    public PageWebView webView;
    public FinAppContext appContext;
    /**
     * Optional; when it is null, invoke and publish only log.
     */
    public WebBridgeListener listener;

    public WebBridge(@NonNull PageWebView webView) {
        this.webView = webView;
        // Taken from the web view at construction; it supplies the app id for every log call and
        // the config for file lookups.
        this.appContext = webView.appContext;
    }

    @Override
    public void invoke(String event, String params, String callbackId) {
        FLog.d(TAG, "invoke event=" + event + " params=" + params + " callbackId=" + callbackId);
        XLog.logBridgeCall(appContext.getAppId(), "invoke", event, params);
        if (listener != null) {
            listener.onInvoke(webView, event, params, callbackId);
        }
    }

    @Override
    public void webInvoke(String event, String params, String callbackId) {

    }

    @Nullable
    @Override
    public String invoke(String event, String params) {
        FLog.d(TAG, "invoke event=" + event + " params=" + params);
        XLog.logBridgeCall(appContext.getAppId(), "invoke", event, params);
        String result = null;
        // Every other event returns null, meaning there is no synchronous result.
        if ("loadJsFiles".equals(event)) {
            result = loadJsFiles(event, params);
        }
        return result;
    }

    @Override
    public void publish(String event, String params, String viewIds) {
        FLog.d(TAG, "publish event=" + event + " params=" + params + " viewIds=" + viewIds);
        XLog.logBridgeCall(appContext.getAppId(), "publish", event, params);
        // The flags are set before the listener is notified, so the listener sees the updated
        // state.
        if ("custom_event_DOMContentLoaded".equals(event)) {
            webView.setDomContentLoaded(true);
        } else if ("custom_event_viewReady".equals(event)) {
            webView.setViewReady(true);
        }

        if (listener != null) {
            listener.onPublish(webView, event, params, viewIds);
        }
    }

    @Override
    public void webPublish(String event, String params, String viewIds) {

    }

    @Override
    public void callback(String callbackId, String res) {
        XLog.logBridgeCall(appContext.getAppId(), "callback", null, res);
        // callbackId and res are inserted into the script text as they are, so res must already be
        // a valid JavaScript expression, such as serialized JSON.
        webView.loadJavaScript(String.format("javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)", callbackId, res), null);
    }

    @Override
    public void webCallback(String callbackId, String res) {

    }

    /**
     * Without lazy loading only {"errMsg":"loadJsFiles:ok"} is returned, with no scripts.
     * Otherwise params must be a JSON object with a paths array. A missing array, unparsable JSON
     * or any path resolving outside the source directory makes the whole call return null. Scripts
     * keep the order of paths.
     */
    public final String loadJsFiles(String event, String params) {
        if(!appContext.getFinAppInfo().isLazyLoading()){
            return createResultJson(event).toString();
        }
        try {
            JSONObject paramsJson = new JSONObject(params);
            JSONArray paths = paramsJson.optJSONArray("paths");
            if (paths == null) {
                return null;
            } else {
                final String sourcePath = this.appContext.getAppConfig().getMiniAppSourcePath(this.webView.getContext());
                // The canonical form resolves ".." segments and symbolic links, so the containment
                // check compares real locations.
                final File baseDir = new File(sourcePath).getCanonicalFile();
                JSONArray scripts = new JSONArray();
                for (int i = 0; i < paths.length(); ++i) {
                    File file = new File(sourcePath, paths.optString(i)).getCanonicalFile();
                    if (!isInsideDir(baseDir, file)) {
                        FLog.e(TAG, "loadJsFiles path outside source dir: " + paths.optString(i));
                        return null;
                    }
                    scripts.put(FileUtils.readFileText(file));
                }
                JSONObject result = this.createResultJson(event);
                result.put("scripts", scripts);
                return result.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only for paths strictly below baseDir; the directory itself is rejected. The separator
     * suffix stops sibling names from matching. Example: base /data/src accepts /data/src/a.js but
     * rejects /data/src2/a.js and /data/a.js.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        String basePath = baseDir.getPath();
        String filePath = file.getPath();
        if (filePath.equals(basePath)) {
            return false;
        }
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Returns {"errMsg":"<event>:ok"}; if the put fails, the error is only printed and an empty
     * object is returned.
     */
    public JSONObject createResultJson(String event) {
        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", event + ":ok");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public interface WebBridgeListener {
        void onInvoke(@NonNull PageWebView webView,
                      String event, String params, String callbackId);

        void onPublish(@NonNull PageWebView webView,
                       String event, String params, String viewIds);
    }

    public void setListener(WebBridgeListener listener) {
        this.listener = listener;
    }
}
