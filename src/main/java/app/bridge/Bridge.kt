/*
 * Declares the operations a bridge adds on top of IBridge: background color, posting and deferring
 * tasks, reading, loading and evaluating scripts, restoring state, lifecycle hooks, the user
 * agent, start params and injecting package scripts.
 */
package app.bridge

import android.os.Bundle
import android.webkit.ValueCallback
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.rest.model.Package

 interface Bridge : IBridge {

    fun setBackgroundColor(@ColorInt color: Int)

    fun post(task: Runnable)

    fun runWhenReady(task: Runnable)

    fun readScript(path: String): String?

    fun restoreState(state: Bundle)

    /**
     * Both the script and the callback may be null.
     */
    fun evaluateJavascript(script: String?, callback: ValueCallback<String>?)

    fun reset()

    fun onReady()

    fun onDestroy()

    fun getUserAgent(): String

    fun setStartParams2(params: FinAppInfo.StartParams?)

    /**
     * Callers that omit readInJar get true.
     */
    fun loadJavaScript(script: String, readInJar: Boolean = true)

    fun injectPackageJs(packageJss: List<Package>, valueCallback: ValueCallback<String>)
}
