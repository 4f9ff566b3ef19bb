/*
 * Requests a short form of a link from the store's API server and passes the result to callbacks
 * on the main thread. A signed ShortLinkReq becomes the JSON body of a POST, which is sent
 * asynchronously through the app context's HTTP client. The response's data.sUrl path is appended
 * to apiServer. Every outcome goes to exactly one of onResponse or onFailure. Each call is held in
 * the shared requests list while it is in flight and removed once it finishes.
 */
package com.syvonix.lib.applet.modules.short_link

import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.ext.addCommonHeaders
import com.syvonix.lib.applet.utils.mainHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Vector
import org.json.JSONObject

class ShortLinkManager private constructor() {
    /**
     * Synchronized list, because OkHttp callback threads remove calls from it while the caller
     * adds them.
     */
    private val requests = Vector<Call>()

    companion object {
        const val API_PATH_REQUEST_SHORT_LINK = "open-api/app/short-chain/generate"

        @JvmStatic
        val instance: ShortLinkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortLinkManager() }
    }

    fun requestShortLink(
        originLink: String,
        appContext: FinAppContext,
        onResponse: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val c = appContext.finAppInfo.finStoreConfig

        val req = ShortLinkReq(originLink)
        // Must run before the body is serialized below, so that the sign set on req is what gets
        // sent.
        req.generateSign(c.sdkSecret, c.cryptType)

        // For example, an apiServer of S gives S/api/v1/mop/open-api/app/short-chain/generate, so
        // apiServer should not end with a slash.
        val url = "${c.apiServer}/api/v1/mop/${API_PATH_REQUEST_SHORT_LINK}"
        val request = Request.Builder().apply {
            url(url)
            addCommonHeaders(c.sdkKey, c.fingerprint, c.cryptType)
            post(gSon.toJson(req).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
        }.build()

        val call = appContext.okHttpUtil.newCall(request)
        requests.add(call)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Posted to the main thread so callers can touch UI; an IOException without a
                // message is reported as "error".
                mainHandler.post { onFailure(e.localizedMessage ?: "error") }
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing or empty body becomes "", which JSONObject rejects, so the catch
                    // reports it as a failure.
                    val st = response.body?.string() ?: ""
                    val resultObject = JSONObject(st)
                    // A missing data object or sUrl field yields "", which is later reported as
                    // failure "error".
                    var code = resultObject.optJSONObject("data")?.optString("sUrl") ?: ""
                    // The server returns a path relative to the API server
                    if (code.length > 0) {
                        // Plain concatenation: no separator is added between apiServer and the
                        // returned path.
                        code = "${c.apiServer}${code}"
                    }
                    mainHandler.post {
                        if (code.isEmpty()) {
                            onFailure("error")
                        } else {
                            onResponse(code)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mainHandler.post { onFailure(e.localizedMessage ?: "error") }
                } finally {
                    // Runs on success, on a parse error and on an empty result alike, so the call
                    // always leaves requests.
                    requests.remove(call)
                }
            }
        })
    }
}
