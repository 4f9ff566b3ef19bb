/*
 * Forwards QbSdk download and install events to an InitCallback and turns status codes into
 * success flags; the install notice is delayed by 2000 ms on the Handler it shares with
 * TbsInitializer.
 */
package com.syvonix.lib.applet.tbs2

import android.os.Handler
import com.syvonix.lib.applet.modules.log.FLog
import com.tencent.smtt.sdk.TbsListener

class TbsListenerImpl(
    private val callback: TbsInitializer.InitCallback?,
    private val handler: Handler
) : TbsListener {

    override fun onDownloadProgress(progress: Int) {
        FLog.d(TbsInitializer.TAG, "Tbs onDownloadProgress : $progress")
        callback?.onDownloadProgress(progress)
    }

    override fun onDownloadFinish(code: Int) {
        FLog.d(TbsInitializer.TAG, "Tbs onDownloadFinish : $code")
        // 100 signals a successful download
        callback?.onDownloadFinished(code == 100)
    }

    override fun onInstallFinish(code: Int) {
        FLog.d(TbsInitializer.TAG, "Tbs onInstallFinish : $code")
        // 200 signals a successful install
        if (code == 200) {
            // Any other install code produces no callback; when the delayed task fires, it clears
            // every other pending message on the shared handler.
            handler.postDelayed({
                handler.removeCallbacksAndMessages(null)
                callback?.onInstallFinished()
            }, 2000)
        }
    }
}
