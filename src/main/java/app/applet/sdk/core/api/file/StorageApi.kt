/*
 * Serves ten storage events from one SharedPreferences file per applet, named after its appId. The
 * callback form runs the synchronous form and routes on the errMsg: one ending in :ok goes to
 * onSuccess, anything else to onFail.
 */
package app.applet.sdk.core.api.file

import android.app.Activity
import android.content.Context
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * The applet's key-value storage, one store per applet: setStorage keeps {data, dataType} under
 * the key, getStorage gives them back. Each name also has its Sync form.
 */
class StorageApi(activity: Activity, private val env: AppEnvironment) : SyncApi(activity) {

    private val prefs by lazy { context.getSharedPreferences("fin_applet_storage_" + env.appContext.appId, Context.MODE_PRIVATE) }

    override fun apis(): Array<String> = NAMES.flatMap { listOf(it, it + "Sync") }.toTypedArray()

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val result = JSONObject(invoke(event, param))
        if (result.optString("errMsg").endsWith(":ok")) callback.onSuccess(result) else callback.onFail(result)
    }

    override fun invoke(event: String, param: JSONObject): String {
        val key = param.optString("key")
        // Removing the Sync suffix lets both forms share a branch, while errMsg keeps the name as
        // called: getStorage's branch answers getStorageSync:ok to a Sync call.
        val result = when (event.removeSuffix("Sync")) {
            "setStorage" -> {
                if (key.isEmpty()) return apiFail(event, "key is empty").toString()
                // The value is stored as a JSON string of data and dataType; an absent field is
                // left out, because put with a null value removes the key.
                prefs.edit().putString(key, JSONObject().put("data", param.opt("data")).put("dataType", param.opt("dataType")).toString()).apply()
                apiOk(event)
            }
            "getStorage" -> {
                val stored = prefs.getString(key, null) ?: return apiFail(event, "data not found").toString()
                // The stored object comes back with errMsg added, so data and dataType are
                // top-level fields of the answer.
                JSONObject(stored).put("errMsg", "$event:ok")
            }
            "removeStorage" -> apiOk(event).also { prefs.edit().remove(key).apply() }
            "clearStorage" -> apiOk(event).also { prefs.edit().clear().apply() }
            else -> apiOk(event)
                .put("keys", JSONArray(prefs.all.keys.toList()))
                .put("currentSize", prefs.all.values.sumOf { it.toString().length } / 1024)
                .put("limitSize", LIMIT_KB)
        }
        // For getStorageInfo, currentSize counts the characters of all stored values, divided by
        // 1024 in whole units: 3000 characters give 2.
        return result.toString()
    }

    companion object {
        private val NAMES = listOf("setStorage", "getStorage", "removeStorage", "clearStorage", "getStorageInfo")
        private const val LIMIT_KB = 10240
    }
}
