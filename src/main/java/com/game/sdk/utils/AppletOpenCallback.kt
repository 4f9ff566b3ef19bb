/*
 * Reports the result of starting a mini program by app id: success and progress are written to the
 * error log under the shared tag, and a failure shows its message as a short toast.
 */
package com.game.sdk.utils

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.syvonix.lib.applet.interfaces.FinCallback
import com.growingio.android.sdk.autoburry.VdsAgent

class AppletOpenCallback(val activity: Activity) : FinCallback<String> {
    override fun onSuccess(result: String?) {
        Log.e(OpenMiniGameUtils.TAG, "打开小程序成功,result=".plus(result))
    }

    override fun onError(code: Int, message: String?) {
        // The toast must be built and shown on the UI thread, so it is posted there no matter
        // which thread calls onError.
        activity.runOnUiThread {
            val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    override fun onProgress(status: Int, info: String?) {
        Log.e(OpenMiniGameUtils.TAG, "打开小程序进度,status=$status,info=$info")
    }
}
