/*
 * Sends an analytics payload to the collectBuriedPoint endpoint as a map under the key dataList.
 * Any failure is logged through CrashReporter, and the success result is ignored.
 */
package app.shared

import android.annotation.SuppressLint
import app.crash.reporting.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.GsonUtils

object DataReporter {

    @SuppressLint("CheckResult")
    fun postData(dataList: Any?, dataTag: String? = "") {
        val map = HashMap<String, Any?>()
        if (dataList != null) {
            GsonUtils.toJson(dataList)
        }
        // The value falls back from dataList to dataTag to an empty string, so postData(null,
        // "launch") sends "launch".
        map["dataList"] = dataList ?: (dataTag ?: "")
        val observable = BTApp.getInstances().httpServer.collectBuriedPoint(BasePresenter.createRequestBody(map))
        observable.subscribe({
            onPostSuccess(it)
        }, {
            onPostError(it)
        })
    }

    private fun onPostSuccess(data: BaseDataModel<*>) {
    }

    private fun onPostError(e: Throwable) {
        CrashReporter.logException(e)
    }
}
