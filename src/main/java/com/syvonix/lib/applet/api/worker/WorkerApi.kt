package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * Workers: createWorker runs a script of the applet in its own web view, postMessageToWorker sends
 * it a message (it answers through postWorkerMessage, which the service gets as onWorkerMessage),
 * terminateWorker ends it.
 */
class WorkerApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    private val registry get() = WorkerRegistry.getWorkerRegistry(activity)

    override fun apis(): Array<String> = arrayOf("createWorker", "postMessageToWorker", "terminateWorker")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val id = param.optLong("workerId")
        when (event) {
            "createWorker" -> {
                val source = param.optString("scriptPath")
                if (source.isEmpty()) return fail(callback, "scriptPath is empty")
                registry.getOrCreate(id, source, object : WorkerHost.WorkerCallback {
                    override fun onReady() {}
                })
            }
            "postMessageToWorker" -> {
                val worker = registry.getWorker(id) ?: return fail(callback, "worker $id not found")
                worker.sendMessage(param.optJSONObject("data") ?: JSONObject())
            }
            else -> registry.remove(id)
        }
        callback.onSuccess(JSONObject().put("workerId", id))
    }

    override fun onDestroy() = registry.clear()
}
