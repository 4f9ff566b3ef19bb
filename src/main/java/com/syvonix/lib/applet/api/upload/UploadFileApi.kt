/*
 * Uploads one local file as a multipart POST for the "uploadFile" applet API and reports progress,
 * response headers and the result back to the hosting page. `invoke` checks the URL, the domain
 * and the file path, builds the headers and multipart body, then enqueues an OkHttp call. It
 * stores the call in `requests` under a task id until the call finishes. `cancelTask` and
 * `onDestroy` cancel calls through that same map, and the progress listener stops emitting once a
 * task's entry is gone. Results are delivered by posting to `BaseApi.HANDLER`.
 */
package com.syvonix.lib.applet.api.upload

import android.content.Context
import android.util.Patterns
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import app.api.core.AppEnvironment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import app.context.AppEnvContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.monitor.EventListenerFactory
import com.syvonix.lib.applet.network.okhttp.OkHttpClientUtils
import app.util.HttpClientHolder
import app.util.ProgressListener
import app.util.ProgressRequestBody
import app.util.WebResourceInterceptor
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class UploadFileApi(context: Context?, private val mApiListener: AppEnvironment) : BaseApi(context) {

    /**
     * Cap and default for every timeout, in milliseconds (60 000 ms = 60 s).
     */
    private val defaultTimeout = 60 * 1000L

    /**
     * Live calls keyed by task id. An entry is added just before a call is enqueued and removed
     * when the call completes, is cancelled or the API is destroyed.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    /**
     * Built on first use from the app context's shared client. Certificate checks are dropped only
     * when the config allows it and the applet is local; both must hold.
     */
    val okHttpClient: OkHttpClient by lazy {
        mApiListener.appContext.okHttpUtil.client()
            .newBuilder()
            .connectTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
            .eventListenerFactory(EventListenerFactory())
            .apply {
                val finAppConfig = mApiListener.appContext.finAppConfig
                if (finAppConfig.isIgnoreWebviewCertAuth && mApiListener.appContext.isLocalApplet) {
                    OkHttpClientUtils.trustAllCertificates(this)
                }
            }
            .build()
    }

    override fun apis(): Array<String> = arrayOf(
        "uploadFile"
    )

    /**
     * Only a timeout from 1 to 59 999 ms gets its own derived client, e.g. 5000 gives 5 s limits.
     * A missing value (optLong yields 0), a negative value or 90 000 all fall back to the shared
     * 60 s client.
     */
    fun createClientWithTimeout(timeout: Long): OkHttpClient {
        return if (1L <= timeout && defaultTimeout > timeout)
            okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        else
            okHttpClient
    }

    /**
     * Cancelling makes OkHttp report `onFailure` with `isCanceled()` true, which maps to "abort".
     * Removing the entry also silences any later progress events for this task.
     */
    fun cancelTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * If the path cannot be resolved, it counts as not inside.
     */
    private fun isWithinDir(baseDir: String, path: String): Boolean {
        return try {
            val basePath = File(baseDir).canonicalPath
            File(path).canonicalPath.startsWith(basePath)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Cancels every call still in flight, so no callback work continues after the API is torn
     * down.
     */
    override fun onDestroy() {
        requests.values.forEach { it.cancel() }
        requests.clear()
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("UploadModule", "invoke $param")
        // Assumes the context is a `FinAppHomeActivity`; any other context makes this cast throw.
        val finAppConfig: FinAppConfig = (context as FinAppHomeActivity).finAppletContainer.finAppConfig()
        val mFinAppInfo: FinAppInfo = (context as FinAppHomeActivity).mFinAppInfo
        val urlString = param.optString("url")

        // With no page container there is nothing to check the domain against, so the call fails
        // with no message.
        val domainChecker = (mApiListener.appContext as AppEnvContext).pageContainer
        if (domainChecker == null) {
            callback.onFail()
            return
        }

        if (urlString.isEmpty()) {
            fail(callback, "url is null or nil")
            return
        }

        // The syntax check runs before the domain check, so a malformed URL is never passed to
        // `checkUploadUrl`.
        if (!Patterns.WEB_URL.matcher(urlString).matches()) {
            callback.onFail(apiFail(event, "Not a web url($urlString)"))
            return
        }

        val result = domainChecker.checkUploadUrl(urlString)
        if (!result.isLegal()) {
            illegalDomain(callback, event, result)
            return
        }

        val filePath = param.optString("filePath")
        val name = param.optString("name")
        val header = param.optJSONObject("header")
        val formData = param.optJSONObject("formData")
        val taskId = param.optString("taskId")
        // 默认 timeout 为 60000, 超过 60000 ，使用 60000 作为 timeout
        val timeout = param.optLong("timeout")

        // Both the file path and the form field name are required; if either is missing, the call
        // fails with no message.
        if (filePath.isEmpty() || name.isEmpty()) {
            callback.onFail()
            return
        }

        val realFilePath: String
        realFilePath = if (filePath.startsWith("finfile://usr/")) {
            mApiListener.appConfig.getUserDataFileAbsolutePath(context, filePath)
        } else if (filePath.startsWith("finfile://")) {
            mApiListener.appConfig.getFinFileAbsolutePath(context, filePath)
        } else if (filePath.startsWith("file:")) {
            // A file: path names a picked media file, never one of the app's private files.
            val localPath = filePath.substring("file:".length)
            // Rejects any file: path that resolves inside the app's own data directory.
            if (isWithinDir(context.applicationInfo.dataDir, localPath)) {
                callback.onFail()
                return
            }
            localPath
        } else {
            // Any other path is taken as relative to the applet's source folder. It is rejected if
            // "..", for example, resolves it outside that folder.
            val sourcePath = mApiListener.appConfig.getMiniAppSourcePath(context)
            val sourceFilePath = sourcePath + filePath
            if (!isWithinDir(sourcePath, sourceFilePath)) {
                callback.onFail()
                return
            }
            sourceFilePath
        }

        val formDataMap: Map<String, String> = HttpClientHolder.toMap(formData)

        // Later `putAll` calls win. The default User-Agent can be overridden by config headers,
        // and both by the per-call `header` object.
        val headerMap: MutableMap<String, String> = mutableMapOf(
            "User-Agent" to UserAgent.value()
        )
        headerMap.putAll(finAppConfig.header ?: mapOf())
        headerMap.putAll(HttpClientHolder.toMap(header))

        // The key check is case-sensitive, so a caller's "referer" would not stop this default
        // from being added.
        if (!headerMap.containsKey("Referer")) {
            headerMap["Referer"] = WebResourceInterceptor.buildViewUrl(mFinAppInfo)
        }

        // OkHttp's `toHeaders` throws `IllegalArgumentException` when a name or value has
        // characters it rejects.
        val reqHeaders: Headers = headerMap.toHeaders()

        val file = File(realFilePath)

        // Form fields go into the body first and the file part last.
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        for ((k, v) in formDataMap) {
            builder.addFormDataPart(k, v)
        }

        // `asRequestBody` reads the file only when the body is written. A missing or unreadable
        // file therefore shows up later as an `IOException` in `onFailure`.
        builder.addFormDataPart(
            name, file.name,
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        // Without a caller-supplied id, the current time in milliseconds is used. A second task
        // with the same id replaces the first one's map entry.
        val finalTaskId = if (taskId.isNotEmpty()) taskId else System.currentTimeMillis().toString()
        val requestBuilder = Request.Builder()
        requestBuilder.headers(reqHeaders)
        requestBuilder.url(urlString)
            .post(ProgressRequestBody(builder.build(), object : ProgressListener {
                var lastProgressTime = 0L
                override fun onProgress(bytesWrite: Long, contentLength: Long, done: Boolean) {
                    // Throttles events to one per 200 ms, but the final `done` event always goes
                    // through. Example: calls at 0, 150 and 260 ms emit at 0 and 260 only.
                    if (System.currentTimeMillis() - lastProgressTime < 200 && !done) {
                        return
                    }
                    lastProgressTime = System.currentTimeMillis()
                    // 任务已删除，不触发回调
                    if (!requests.containsKey(finalTaskId)) {
                        return
                    }
                    val map = mutableMapOf<String, Any>(
                        "taskId" to taskId
                    )
                    // Whole-number percent from integer division: 512 of 2048 bytes gives 25.
                    map["progress"] = 100 * bytesWrite / contentLength
                    map["totalBytesSent"] = bytesWrite
                    map["totalBytesExpectedToSend"] = contentLength
                    BaseApi.HANDLER.post {
                        (context as FinAppHomeActivity).subscribeHandler(
                            "onTaskProgressUpdate",
                            gSon.toJson(map),
                            0,
                            null
                        )
                    }
                }
            }))

        // The call is registered before `enqueue`, so progress events and `cancelTask` can find it
        // from the start.
        val okCall = createClientWithTimeout(timeout).newCall(requestBuilder.build())
        requests[finalTaskId] = okCall

        okCall.enqueue(object : Callback {

            // Order of cases: an unknown host is reported first, even for a cancelled call. Next a
            // cancelled call reports "abort", then a timeout, and otherwise the exception message.
            override fun onFailure(call: Call, e: IOException) {
                BaseApi.HANDLER.post {
                    when (e) {
                        is UnknownHostException -> {
                            unknownHost(callback, "uploadFile:fail upload fail:")
                        }
                        else -> {
                            if (call.isCanceled()) {
                                fail(callback, "abort")
                            } else {
                                if (e is SocketTimeoutException) {
                                    fail(callback, "fail:time out")
                                } else {
                                    fail(callback, e.message ?: "")
                                }
                            }
                        }
                    }
                }
                // The entry is removed on the OkHttp callback thread straight away, without
                // waiting for the posted failure to run.
                requests.remove(finalTaskId)
            }

            // Any HTTP status counts as success here; the caller gets the code in `statusCode`.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val respMap = mutableMapOf<String, String>()
                    val respHeaders = response.headers
                    // A header name that repeats keeps only its last value in this map.
                    for (i in 0 until respHeaders.size) {
                        respMap[respHeaders.name(i)] = respHeaders.value(i)
                    }
                    // The headers event is posted before the success callback, so the page sees
                    // headers first.
                    BaseApi.HANDLER.post {
                        (context as FinAppHomeActivity).subscribeHandler(
                            "onTaskHeadersReceived",
                            gSon.toJson(mapOf(
                                "taskId" to taskId,
                                "header" to respMap
                            )),
                            0,
                            null
                        )
                    }
                    val resJson = JSONObject()
                    resJson.put("statusCode", response.code)
                    // Reads the whole body into memory as a string; a read error falls to the
                    // `IOException` branch below.
                    resJson.put("data", response.body!!.string())
                    BaseApi.HANDLER.post {
                        callback.onSuccess(resJson)
                    }
                } catch (e: JSONException) {
                    FLog.e("InnerApi", "uploadFile assemble result exception!")
                    BaseApi.HANDLER.post {
                        callback.onFail()
                    }
                } catch (e: IOException) {
                    FLog.e("InnerApi", "uploadFile read response exception!")
                    BaseApi.HANDLER.post {
                        fail(callback, e.message ?: "")
                    }
                }
                // Runs after either catch as well, so the task entry is always cleared unless some
                // other exception escapes.
                requests.remove(finalTaskId)
            }
        })

    }

}
