/*
 * Runs the request API on OkHttp. It checks the URL against the page container's domain rules,
 * builds headers and a query or body from the parameters, and enqueues the call under a taskId in
 * a concurrent map. cancelTask and onDestroy cancel calls through that map, and each call removes
 * its own entry when it finishes. Results and failures are posted through HANDLER rather than
 * delivered on OkHttp's callback thread.
 */
package com.syvonix.lib.applet.api.upload

import android.app.Activity
import app.context.AppEnvContext
import app.util.HttpClientHolder
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The request API: an HTTP call to an allowed domain, answering {statusCode, header, data}; data
 * is parsed JSON when dataType is json and the body is JSON.
 */
class RequestHandler(activity: Activity, private val appContext: FinAppContext) : BaseApi(activity), RequestApi {

    /**
     * Concurrent because entries are added on the caller's thread and removed on OkHttp's callback
     * threads.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    override fun apis(): Array<String> = arrayOf("request")

    override fun cancelTask(taskId: String) {
        requests.remove(taskId)?.cancel()
    }

    override fun onDestroy() {
        requests.values.forEach { it.cancel() }
        requests.clear()
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        // Without a page container the call fails at once, with no error message.
        val checker = (appContext as AppEnvContext).pageContainer ?: return callback.onFail()
        val check = checker.checkRequestUrl(url)
        if (!check.isLegal()) return illegalDomain(callback, event, check)
        val method = param.optString("method", "GET").uppercase()
        val headers = HttpClientHolder.toMap(param.optJSONObject("header")).toMutableMap()
        // Added only when the applet sent no header under this exact key.
        headers.putIfAbsent("User-Agent", UserAgent.value())
        val data = param.opt("data")
        val text = when (data) {
            null, JSONObject.NULL -> null
            is String -> data
            else -> data.toString()
        }
        val request = Request.Builder().headers(headers.toHeaders())
        // A GET whose data is an object turns it into a query, e.g. {a:1, b:"x y"} is appended as
        // ?a=1&b=x+y, or joined with & when the URL already has a query.
        if (method == "GET" && data is JSONObject) {
            val query = data.keys().asSequence().joinToString("&") { "${URLEncoder.encode(it, "UTF-8")}=${URLEncoder.encode("${data.opt(it)}", "UTF-8")}" }
            request.url(if (query.isEmpty()) url else url + (if (url.contains("?")) "&" else "?") + query)
        } else {
            request.url(url)
        }
        // The Content-Type header, matched in any case, sets the body type; without one the body
        // is sent as application/json.
        val type = (headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value ?: "application/json").toMediaTypeOrNull()
        // Only these methods carry a body, which is empty when data is missing; string data on a
        // GET is not sent.
        request.method(method, if (method in setOf("POST", "PUT", "PATCH", "DELETE")) (text ?: "").toRequestBody(type) else null)
        // Values outside 1..60000 ms become 60000, so a timeout of 0 and one of 120000 both mean
        // one minute.
        val timeout = param.optLong("timeout", 60000L).takeIf { it in 1..60000 } ?: 60000L
        val client = appContext.okHttpUtil.client().newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
        // Without a taskId, the current nanoTime keys the entry.
        val taskId = param.optString("taskId").ifEmpty { System.nanoTime().toString() }
        val call = client.newCall(request.build())
        requests[taskId] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                requests.remove(taskId)
                // A call cancelled through cancelTask or onDestroy fails with abort rather than
                // with its I/O message.
                HANDLER.post { fail(callback, if (call.isCanceled()) "abort" else e.message ?: "request fail") }
            }

            override fun onResponse(call: Call, response: Response) {
                requests.remove(taskId)
                // A body that fails to read is reported through onFailure.
                val body = try { response.body?.string().orEmpty() } catch (e: IOException) { return onFailure(call, e) }
                val header = JSONObject()
                response.headers.forEach { header.put(it.first, it.second) }
                val result = JSONObject().put("statusCode", response.code).put("header", header)
                    .put("data", if (param.optString("dataType", "json") == "json") parse(body) else body)
                HANDLER.post { callback.onSuccess(result) }
            }
        })
    }

    /**
     * Only a JSON object or array is kept parsed; a body such as 123 or a quoted string stays the
     * raw body text, as does one that fails to parse.
     */
    private fun parse(body: String): Any = try {
        when (val value = JSONTokener(body).nextValue()) {
            is JSONObject, is JSONArray -> value
            else -> body
        }
    } catch (e: Exception) {
        body
    }
}
