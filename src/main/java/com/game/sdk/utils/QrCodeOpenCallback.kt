/*
 * Callback for opening a mini program from a QR code string. It behaves like the app-id callback:
 * success and progress are logged, and the error message is toasted on the UI thread.
 */
package com.game.sdk.utils

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.syvonix.lib.applet.interfaces.FinCallback
import com.growingio.android.sdk.autoburry.VdsAgent

class QrCodeOpenCallback(val activity:Activity):FinCallback<String> {
    override fun onSuccess(result: String?) {
        Log.e(OpenMiniGameUtils.TAG,"打开小程序成功,result=".plus(result))
    }
    override fun onError(code: Int, message: String?) {
        activity.runOnUiThread {
            val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }

    }
    override fun onProgress(status: Int, info: String?) {
        Log.e(OpenMiniGameUtils.TAG,"打开小程序进度,status=$status,info=$info")
    }

}
