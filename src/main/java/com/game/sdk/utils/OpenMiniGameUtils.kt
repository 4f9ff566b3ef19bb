/*
 * Wraps the applet client's API manager behind one shared instance. Each open call creates a fresh
 * callback bound to the given activity, then starts the applet either by app id or from a scanned
 * QR string. The close methods pass straight through to the manager.
 */
package com.game.sdk.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

class OpenMiniGameUtils {

    fun closeApplets() {
        FinAppClient.appletApiManager.closeApplets()
    }

    fun finishAllApplets(){
        FinAppClient.appletApiManager.finishAllRunningApplets()
    }
    companion object {
        val TAG = "----OpenMiniGameUtils----"
        /**
         * Created on first access through Kotlin's default synchronized lazy; getLazyInstance
         * exposes the same object as a static method for Java callers.
         */
        val instance: OpenMiniGameUtils by lazy { OpenMiniGameUtils() }

        @JvmStatic
        fun getLazyInstance(): OpenMiniGameUtils = instance
    }

    @SuppressLint("LongLogTag")
    fun openApplet(activity: Activity, appId: String) {
        val callback = AppletOpenCallback(activity)
        FinAppClient.appletApiManager.startApplet(activity, appId, callback)
    }

    @SuppressLint("LongLogTag")
    fun openAppletByQrCode(activity: Activity, codeString: String) {
        val callback = QrCodeOpenCallback(activity)
        FinAppClient.appletApiManager.startApplet(activity, IFinAppletRequest.fromQrCode(codeString), callback)
    }
}
