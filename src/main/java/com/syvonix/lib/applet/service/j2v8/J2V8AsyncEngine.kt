/*
 * Runs an app service's JavaScript through a V8 executor thread by posting action messages ("add",
 * "executeScript") that MessageHandler.messageHandler interprets inside the runtime. onCreate
 * builds the executor, and its runtime setup registers messageHandler, preloads the base library
 * and then sets runtimeReady. Until runtimeReady is set, evaluate and evaluateJavascript retry
 * every 20 ms on the handler created in onCreate. A script with a callback is posted with a unique
 * key kept in postMessageValueCallbacks, and the result comes back as a what=1 message that
 * EngineMessageHandler matches to that key. onDestroy releases the executor, drops pending
 * callbacks and retries, and clears the ready flag.
 */
package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.Keep
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.service.j2v8.V8ExecutorThread
import com.syvonix.xlog.XLogger
import java.util.concurrent.atomic.AtomicInteger

/**
 * 使用消息传递实现异步调用
 */
open class J2V8AsyncEngine(
    appService: AppServiceView
) : J2V8Engine(appService) {

    /**
     * Assigned only in onCreate, so runTask, post or startApp called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var v8Executor: V8ExecutorThread

    /**
     * Volatile so the write made during runtime initialization is seen by dispatch calls running
     * on other threads.
     */
    @Volatile
    private var runtimeReady: Boolean = false
    private val callbackSeq = AtomicInteger()
    private lateinit var postMessageValueCallbacks: MutableMap<String, ValueCallback<String>>

    private lateinit var handler: EngineMessageHandler

    override fun onCreate(params: Bundle) {
        super.onCreate(params)
        postMessageValueCallbacks = mutableMapOf()
        handler = EngineMessageHandler(this)
        // This WebView exists only to read the default user agent, which is then handed to
        // preloadBaseLibrary.
        val userAgentWebView = WebView(activity)
        val userAgent = userAgentWebView.settings.userAgentString
        userAgentWebView.destroy()
        val runtimeInitializer = RuntimeInitializer(this, userAgent)
        val isGame = params.getBoolean("isGame", false)
        // Both branches send initRuntime to the same RuntimeInitializer and differ only in
        // executor type, chosen by the isGame extra.
        v8Executor = if (isGame) object : V8ContextExecutorThread(activity, "messageHandler") {
            override fun initRuntime(runtime: V8) {
                runtimeInitializer.initRuntime(runtime)
            }
        } else RuntimeExecutor(runtimeInitializer, "messageHandler")
        v8Executor.start()
    }

    override fun runTask(task: Runnable) {
        v8Executor.run(task)
    }

    override fun post(task: Runnable) {
        v8Executor.post(task)
    }

    override fun startApp(params: FinAppInfo.StartParams?) {
        val json = createLaunchOption(params)?.toString() ?: "{}"
        // A null result from createLaunchOption binds _launchOption to the string "{}", which
        // messageHandler adds as a String value.
        v8Executor.postMessage("add", "_launchOption", json)
    }

    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        XLogger.logJs(appInfo.appId, script)
        // Null or blank scripts answer the callback with null at once and never reach the runtime.
        if (script.isNullOrBlank()) {
            callback?.onReceiveValue(null)
            return
        }
        fun dispatch() {
            if (runtimeReady) {
                try {
                    if (callback == null) {
                        v8Executor.postMessage("executeScript", script)
                    } else {
                        // Each call gets its own key, so passing the same callback instance
                        // again before its reply keeps a separate entry for every call.
                        val key = "${callback.hashCode()}_${callbackSeq.incrementAndGet()}"
                        postMessageValueCallbacks[key] = callback
                        v8Executor.postMessage("executeScript", script, key)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The retry has no limit and repeats until runtimeReady is true; after onDestroy,
                // removeCallbacksAndMessages drops any retry still queued.
                handler.postDelayed({
                    dispatch()
                }, 20)
            }
        }
        dispatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        v8Executor.release()
        postMessageValueCallbacks.clear()
        handler.removeCallbacksAndMessages(null)
        runtimeReady = false
    }

    override fun evaluate(js: String, isAppService: Boolean) {
        if (isAppService) {
            XLogger.logJs(appInfo.appId, js)
        }
        fun dispatch() {
            if (runtimeReady) {
                try {
                    v8Executor.postMessage("executeScript", js)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                handler.postDelayed({
                    dispatch()
                }, 20L)
            }
        }
        dispatch()
    }

    @Keep
    class MessageHandler(
        private val engine: J2V8AsyncEngine
    ) {

        private val v8: V8
            get() = engine.v8

        private val handler: Handler
            get() = engine.handler

        @Suppress("Unused")
        @Keep
        fun messageHandler(parameters: V8Array) {
            val size = parameters.length()
            val action = parameters[0]
            FLog.d("J2V8AsyncEngine", "messageHandler $parameters, $size, $action")
            if (action == "add") {
                if (size < 3) {
                    return
                }
                val key = parameters[1]?.toString() ?: return

                // Other value types, such as Long or null, are skipped without adding the key.
                when (val value = parameters[2]) {
                    is V8Object -> v8.add(key, value)
                    is String -> v8.add(key, value)
                    is Int -> v8.add(key, value)
                    is Double -> v8.add(key, value)
                    is Boolean -> v8.add(key, value)
                }
            } else if (action == "executeScript") {
                if (size < 2) return

                val script = parameters[1]?.toString().takeIf { !it.isNullOrBlank() } ?: return

                val result = try {
                    v8.executeScript(script)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A script that throws replies with a null result.
                    null
                }

                // With only two parameters no callback key was sent, so the result is discarded.
                if (size <= 2) return

                val valueCallbackId = parameters[2]?.toString().takeIf { !it.isNullOrBlank() } ?: return
                // what=1 is the only code EngineMessageHandler reacts to; the map carries the key
                // and the result as a string, or null.
                handler.obtainMessage(
                    1,
                    mapOf(
                        "valueCallbackId" to valueCallbackId,
                        "result" to result?.toString()
                    )
                ).sendToTarget()
            }
        }

    }

    class RuntimeInitializer(
        private val engine: J2V8AsyncEngine,
        private val userAgent: String
    ) {
        fun initRuntime(runtime: V8) {
            //注册call java
            runtime.registerJavaMethod(
                MessageHandler(engine),
                "messageHandler",
                "messageHandler",
                arrayOf<Class<*>>(V8Array::class.java)
            )

            //预加载基础库
            engine.preloadBaseLibrary(runtime, userAgent)
            // Set only after registration and preload, so queued scripts never run before the base
            // library is loaded.
            engine.runtimeReady = true
        }
    }

    class EngineMessageHandler(private val engine: J2V8AsyncEngine) : Handler() {

        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                val map = msg.obj as? Map<String, String?> ?: return
                val callbackId = map["valueCallbackId"]
                // Removing instead of reading means each callback fires at most once; an id
                // missing from the map, for example after onDestroy cleared it, is ignored.
                val callback = engine.postMessageValueCallbacks.remove(callbackId)
                callback?.onReceiveValue(map["result"])
            }
        }

    }

    /**
     * Used for non-game apps and only forwards runtime setup to the shared initializer.
     */
    class RuntimeExecutor(
        private val initializer: RuntimeInitializer,
        name: String
    ) : SimpleV8ExecutorThread(name) {

        override fun initRuntime(runtime: V8) {
            initializer.initRuntime(runtime)
        }

    }
}
