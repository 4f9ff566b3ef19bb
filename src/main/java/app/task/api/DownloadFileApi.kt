/*
 * Exposes a single downloadFile API and hands each call to a DownloadTaskManager, which holds the
 * in-flight calls; abortTask and onDestroy cancel one or all of them.
 */
package app.task.api

import android.content.Context
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class DownloadFileApi(context: Context?, apiListener: AppEnvironment) : BaseApi(context) {
    /**
     * The context is forced non-null here, and the manager later also casts it to
     * FinAppHomeActivity.
     */
    val manager = DownloadTaskManager(context!!, apiListener)

    fun abortTask(taskId: String) {
        manager.cancelTask(taskId)
    }

    override fun apis(): Array<String> {
        return arrayOf("downloadFile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "downloadFile" -> downloadFile(event, param, callback)
            else -> {
                callback.onFail()
            }
        }
    }

    override fun onDestroy() {
        manager.cancelAll()
    }

    fun downloadFile(event: String, param: JSONObject, callback: ICallback) {
        manager.download(event, param, callback)
    }
}
