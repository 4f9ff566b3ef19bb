/*
 * Runs a worker script in a FinWebView loaded from an HTML shell that includes the framework
 * worker script and the given source. Host-to-worker messages go through sendMessage: they queue
 * until the page finishes loading and are then evaluated as calls to
 * WorkerBridge.subscribeHandler. Worker-to-host messages arrive through the JS bridge as a
 * synchronous postWorkerMessage call, are tagged with this worker's id and are forwarded to the
 * app service on the main thread. Every other bridge call is only logged.
 */
package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.PageWebView
import app.ui.fullscreen.JsBridgeInterface
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebViewClient
import com.syvonix.lib.applet.utils.HandlerUtil
import org.json.JSONObject
import app.util.FileUtils
import java.io.File
import java.util.Collections
import java.util.LinkedList

internal class WorkerHost(
    private val activity: FinAppHomeActivity,
    private val workerId: Long,
    source: String,
    val callback: WorkerCallback
) {
    /**
     * Set in onPageFinished; until then sendMessage queues instead of evaluating script.
     */
    private var ready: Boolean = false
    private val webView by lazy {
        FinWebView(activity)
    }

    /**
     * Deliveries made before the page finished loading, replayed in insertion order.
     */
    private val postWorkerMsgTasks by lazy {
        Collections.synchronizedList(LinkedList<Runnable>())
    }

    private val jsBridge = object : IBridge {
        override fun callback(callbackId: String?, data: String?) {
            FLog.d("Worker", "callback(result=$data)")
        }

        override fun invoke(event: String?, params: String?, webviewIds: String?) {
            FLog.d("Worker", "invoke-async(event=$event params=$params)")
        }

        // Only the synchronous postWorkerMessage call does work: the payload gets this worker's
        // workerId and is handed to the app service on the main thread, and the method always
        // returns null. Invalid JSON in params makes the JSONObject constructor throw.
        override fun invoke(event: String?, params: String?): String? {
            FLog.d("Worker", "invoke-sync(event=$event params=$params)")
            if (params != null && event == "postWorkerMessage") {
                val jsonObject = JSONObject(params)
                jsonObject.put("workerId", workerId)
                HandlerUtil.mainHandler().post {
                    getAppletContainer().subscribe("onWorkerMessage", jsonObject.toString())
                }
            }
            return null
        }

        override fun publish(event: String?, params: String?, webviewIds: String?) {
            FLog.d("Worker", "publish(event=$event params=$params)")
        }

        override fun webCallback(callbackId: String?, data: String?) {
            FLog.d("Worker", "webCallback(result=$data)")
        }

        override fun webInvoke(event: String?, params: String?, webviewIds: String?) {
            FLog.d("Worker", "webInvoke(event=$event params=$params)")
        }

        override fun webPublish(event: String?, params: String?, webviewIds: String?) {
            FLog.d("Worker", "webPublish(event=$event params=$params)")
        }
    }

    init {
        // The framework script loads before the worker source, and both paths resolve against the
        // base URL given to loadDataWithBaseURL.
        val html = """
            <!DOCTYPE html>
            <html>
            <head>
              <meta name="content-type" content="text/html; charset=utf-8">
              <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
              <meta id="viewport" name="viewport" content="width=device-width,user-scalable=no,initial-scale=1,maximum-scale=1,minimum-scale=1,viewport-fit=cover">
              <script charset="utf-8" src="../../../framework/script/worker.js" type="text/javascript"></script>
              <script charset="utf-8" src="$source" type="text/javascript"></script>
            </head>
            <body>
                Worker
            </body>
            </html>
        """
        // The client and bridge are installed before loading, so onPageFinished and JS calls are
        // caught from the first load.
        setupWebView()
        val pathToBaseUrl =
            FileUtils.pathToBaseUrl(activity.mAppConfig.getMiniAppSourcePath(activity)) + File.separator
        webView.loadDataWithBaseURL(pathToBaseUrl, html, "text/html", "UTF-8", null)
    }

    private fun publishEvent(event: String?, params: JSONObject?) {
        // params is inserted as its JSON text, so the handler receives an object literal; a null
        // params becomes null.
        val msg = "javascript:window.WorkerBridge.subscribeHandler('$event', $params)"
        webView.evaluateJavascript(msg, null)
    }

    fun sendMessage(msg: JSONObject) {
        if (!ready) {
            postWorkerMsgTasks.add(Runnable { deliver(msg) })
        } else {
            deliver(msg)
        }
    }

    private fun deliver(msg: JSONObject) {
        // Strips the workerId tag from the caller's object, so the worker sees only the payload.
        msg.remove("workerId")
        publishEvent("onWorkerMessage", msg)
    }

    private fun getAppletContainer(): AppServiceView {
        return activity.finAppletContainer.appServiceHolder.getAppService()
    }

    private fun setupWebView() {
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(webView: IWebView, url: String?) {
                super.onPageFinished(webView, url)
                // Messages sent from inside onReady still queue because ready is set afterwards;
                // the loop then drains them in order after the earlier ones.
                callback.onReady()
                ready = true
                while (postWorkerMsgTasks.isNotEmpty()) {
                    postWorkerMsgTasks.removeAt(0).run()
                }
            }
        })
        webView.addJavascriptInterface(JsBridgeInterface(jsBridge), PageWebView.BRIDGE_NAME)
    }

    interface WorkerCallback {
        fun onReady()
    }
}
