/*
 * Starts loading a named subpackage for createLoadSubPackageTask and relays the loader's outcome
 * to AppletServiceManager. invokeAsync checks moduleName and answers with loadTaskId before
 * loadSubPackage begins, so a later load error reaches the same callback's onFail after that
 * success. loadSubPackage shares a LoadTask with its progress callback; the task's type and mode
 * are copied in only after load returns.
 */
package app.api.subpackage

import app.ext.util.checkContext
import app.ext.util.containsStatus
import com.syvonix.lib.applet.api.ApiHandler
import com.syvonix.lib.applet.api.ApiHandler.ApiCallback
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.AppletServiceManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import java.io.File
import org.json.JSONObject

class SubPackageLoadApi(context: FinAppHomeActivity) : ApiHandler(context) {

    override fun invokeAsync(event: String?, param: JSONObject?, callback: ApiCallback) {
        FLog.d("GameModule", "onInvokeAsync event=$event param=$param")
        when (event) {
            "createLoadSubPackageTask" -> {
                // optString gives an empty string when the key is absent; the result is null only
                // when param itself is null.
                val moduleName = param?.optString("moduleName")
                if (moduleName.isNullOrEmpty()) {
                    callback.onFail(apiFail(event, "moduleName is empty"))
                    return
                }
                // The task id is the module name's hashCode, so repeated requests for one module
                // get the same id.
                callback.onSuccess(apiOk(event).put("loadTaskId", moduleName.hashCode()))
                loadSubPackage(moduleName, event, callback)
            }
        }
    }

    private fun loadSubPackage(
        moduleName: String,
        event: String,
        callback: ApiCallback
    ) {
        // Starts with type and mode 0. onProgress reads task.type, which takes the loader's value
        // only at the end of this method, so progress raised while load is still running is
        // dropped.
        val task = AppRuntimeConfig.LoadTask(0, 0)
        val loadTask = context.checkContext<FinAppHomeActivity>().finAppletContainer.getAppletLoader().getSubPackageLoader().load(moduleName, object : FinCallback<File> {
            override fun onSuccess(result: File?) {
                FLog.d("GameModule", "loadSubpackage onSuccess")
                // On success the file length is reported as both written and total bytes at
                // progress 100. The file then goes to handleSubPackageFile before the state is
                // marked success.
                AppletServiceManager.getInstance(context.checkContext<FinAppHomeActivity>()).updateLoadProgress(moduleName, 100, result!!.length().toInt(), result.length().toInt())
                AppletServiceManager.getInstance(context.checkContext<FinAppHomeActivity>()).run {
                    handleSubPackageFile(result)
                    updateLoadState(moduleName, "success")
                }
            }

            override fun onError(code: Int, info: String?) {
                FLog.d("GameModule", "loadSubpackage onError($code, $info)")
                AppletServiceManager.getInstance(context.checkContext<FinAppHomeActivity>()).updateLoadState(moduleName, "fail")
                callback.onFail(apiFail(event, info ?: ""))
            }

            override fun onProgress(status: Int, info: String?) {
                FLog.d("GameModule", "onProgress status=$status info=$info")

                // Progress is forwarded only when the task type is 2 and containsStatus does not
                // match 103 or 104. info must then be JSON with integer totalLen and writtenLen.
                val isProgressStatus = status.containsStatus(103, 104)
                if (task.type != 2 || isProgressStatus) {
                    return
                }

                val jsonObject = try {
                    JSONObject(info)
                } catch (t: Throwable) {
                    t.printStackTrace();return
                }
                val totalLen = jsonObject.getInt("totalLen")
                val writtenLen = jsonObject.getInt("writtenLen")
                // Integer percent, e.g. 512 of 2048 gives 25. totalLen 0 skips this update.
                if (totalLen == 0) {
                    return
                }
                // writtenLen is widened to Long before multiplying by 100, so large byte counts do
                // not overflow Int.
                val progress = (writtenLen.toLong() * 100 / totalLen).toInt()
                AppletServiceManager.getInstance(context.checkContext<FinAppHomeActivity>()).updateLoadProgress(moduleName, progress, writtenLen, totalLen)
            }

        })
        task.type = loadTask.type
        task.mode = loadTask.mode
    }

    override fun apis(): Array<out String> {
        return arrayOf("createLoadSubPackageTask")
    }
}
