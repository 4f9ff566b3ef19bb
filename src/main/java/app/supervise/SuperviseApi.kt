/*
 * Answers the getSuperviseInfo bridge event with supervise info converted to JSON. Unless the app
 * config disables it, the info is collected and serialized in an AsyncTask on a thread-pool
 * worker. The callback then fires from onPostExecute, which AsyncTask runs on the main thread.
 */
package app.supervise

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import app.ext.supervise.SuperviseInfoProvider
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disabled
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class SuperviseApi(context: Context, private val finAppContext: FinAppContext) : BaseApi(context) {

    @SuppressLint("StaticFieldLeak")
    private fun fetchSuperviseInfo(callback: ICallback) {
        // When the config disables it, the shared disabled helper answers the callback and no task
        // starts.
        if (finAppContext.finAppConfig.isDisableGetSuperviseInfo) {
            disabled(callback, API_GET_SUPERVISE_INFO)
            return
        }

        object : AsyncTask<Any?, Any?, JSONObject>() {
            override fun onPostExecute(result: JSONObject) {
                callback.onSuccess(result)
            }

            override fun doInBackground(vararg params: Any?): JSONObject {
                val superviseInfo = SuperviseInfoProvider(context).getSuperviseInfo()
                FLog.d(MODULE_NAME, "getSuperviseInfo:$superviseInfo")
                // Gson produces a JSON string, which is parsed again into a JSONObject because the
                // callback takes a JSONObject.
                val result = gSon.toJson(superviseInfo)
                return JSONObject(result)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun apis(): Array<String> {
        return arrayOf(API_GET_SUPERVISE_INFO)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_GET_SUPERVISE_INFO -> {
                fetchSuperviseInfo(callback)
            }
            else -> {
            }
        }
    }

    companion object {
        private const val MODULE_NAME = "SuperviseModule"
        const val API_GET_SUPERVISE_INFO = "getSuperviseInfo"
    }
}
