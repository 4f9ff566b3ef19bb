/*
 * Handles the taskAbort API by sending a task id to the request, download or upload handler,
 * chosen by the type parameter, which defaults to request.
 */
package app.task.api

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.upload.RequestApi
import com.syvonix.lib.applet.api.upload.UploadFileApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class TaskAbortApi(
    context: Context,
    val requestHandler: RequestApi?,
    val downloadHandler: DownloadFileApi?,
    val uploadHandler: UploadFileApi?
) : BaseApi(context) {
    override fun apis(): Array<String> {
        return arrayOf("taskAbort")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback?) {
        val type = param.optString("type", "request")
        val taskId = param.optString("taskId")
        // An empty taskId, an unknown type or a null handler does nothing, and the callback is
        // never invoked in any case.
        if (taskId.isNotEmpty()) {
            when (type) {
                "request" -> requestHandler?.cancelTask(taskId)
                "downloadFile" -> downloadHandler?.abortTask(taskId)
                "uploadFile" -> uploadHandler?.cancelTask(taskId)
            }
        }
    }
}
