/*
 * Declares how a host drives a running applet: opening it, checking whether it is open, passing on
 * lifecycle callbacks, sending messages and scripts to its pages, and switching the title, loading
 * view and page visibility. It extends OnEventListener. It also exposes the downloader and
 * starter, which FinAppletLoadEntry reads through its getters to fetch and start applets.
 */
package applet.entry

import android.content.Intent
import android.webkit.ValueCallback
import app.context.runtime.core.applet.state.AppletStarter
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.downloader.AppletDownloader
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.page.PageView
import com.growingio.android.sdk.instrumentation.Instrumented

interface AppletController : OnEventListener{

    fun isAppletOpened(finAppInfo: FinAppInfo) : Boolean
    fun openApplet(finAppInfo : FinAppInfo)
    fun handleBack()
    fun finishActivity()
    fun isRunning() : Boolean

    fun updateTitle(success: Boolean, title : String)

    fun restoreState(closeLeftButton: Boolean, closeRightButton: Boolean)

    fun pageRegistry() : AppServiceView
    val appletDao : AppletDownloader
    val appletStarter : AppletStarter

    /**
     * Every parameter after name has a default, so a caller can pass just the event name; the
     * timestamp default is read from the clock on each call that leaves it out.
     */
    fun onFinAppletEvent(name: String, appId: String? = null, timestamp: Long = System.currentTimeMillis(), flag: Boolean = false, params: Map<String, Any?>? = null)

    fun onStart()

    fun onStop()

    fun onResume()

    fun onPause()

    @Instrumented
    fun onNewIntent(intent : Intent)

    fun dispatchMessage(flag : Boolean, instance : String,  content : String)

    fun evaluateScript(instance: String?, viewId: String?, wvId: Int, callback: ValueCallback<String>?)

    fun setPageVisible(instance: String?, visible : Boolean)

    fun sendPageEvent(eventName: String, eventData: String?)

    fun setLoadingVisible(loading : Boolean)

    fun notifyPageState(visible: Boolean, instanceId: String, routeId: String)

    /**
     * onFailed defaults to null, so callers may pass only the block.
     */
    fun runIfInitialized(block : (AppletController) -> Unit, onFailed: (() ->Unit)? = null)

    fun onActivityResult(requestCode: Int, resultCode: Int, data : Intent?, callback: ICallback?)

    fun onDestroy()

    fun getCurrentPageView(): PageView?

}
