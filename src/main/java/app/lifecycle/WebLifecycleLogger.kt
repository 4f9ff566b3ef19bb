/*
 * Logs the create, resume and pause lifecycle events of applets. On each resume it also invokes
 * the applet method "payDialogResume" for the resumed appId through invokeAppletMethod. The
 * remaining callbacks are empty.
 */
package app.lifecycle

import android.util.Log
import app.applet.invokeAppletMethod
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback

class WebLifecycleLogger : IAppletLifecycleCallback {
    override fun onCreate(appId: String) {
        Log.e("webLifeCycle","onCreate")
    }

    override fun onStart(appId: String) {
    }

    override fun onResume(appId: String) {
        Log.e("webLifeCycle","onResume,appId="+appId)
        "payDialogResume".invokeAppletMethod(appId)
    }

    override fun onPause(appId: String) {
        Log.e("webLifeCycle","onPause")
    }

    override fun onStop(appId: String) {
    }

    override fun onDestroy(appId: String) {
    }

    override fun onInitComplete(appId: String) {
    }

    override fun onFailure(appId: String, errMsg: String) {
    }

}
