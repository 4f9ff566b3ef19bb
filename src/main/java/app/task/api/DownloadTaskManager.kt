/*
 * Runs applet file downloads over OkHttp: download checks the URL, target path and domain, builds
 * the headers and a per-call client, then enqueues the call and stores it in requests by task id.
 * Progress and received headers reach the page as subscribeHandler events on the UI thread, and
 * the outcome goes to the ICallback. The body is written into the temp directory, or into the user
 * data directory when filePath is given. cancelTask and cancelAll cancel stored calls, and each
 * finished call removes its own entry.
 */
package app.task.api

import android.content.Context
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import app.api.core.AppEnvironment
import app.context.AppEnvContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response
import app.net.DefaultInterceptor
import app.util.HttpClientHolder
import app.util.ResponseProgressListener
import app.util.StreamUtils
import app.util.WebResourceInterceptor
import app.util.addProgressResponseListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import com.syvonix.lib.applet.api.upload.UserAgent
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import app.util.FileUtils
import com.syvonix.lib.applet.network.okhttp.OkHttpClientUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class DownloadTaskManager(
    val context: Context,
    val apiListener: AppEnvironment
) {
    val timeoutMs: Long = 60000L

    /**
     * Keyed by taskId, or by a timestamp when none is given; OkHttp callback threads remove
     * entries while cancel methods run on the caller's thread.
     */
    val requests = ConcurrentHashMap<String, Call>()

    /**
     * Takes the text after the last = in the first part starting with filename and strips one pair
     * of quotes, so attachment; filename="report.pdf" gives report.pdf; it returns null when the
     * header or the = is missing.
     */
    fun parseFileName(response: Response): String? {
        val contentDisposition = response.header("Content-Disposition")
        if (contentDisposition != null) {
            // 解析 Content-Disposition 中的 filename 字段
            val fileNameStartIndex = contentDisposition.split(";")
                .map { it.trim() }
                .find { it.startsWith("filename") }
            if (fileNameStartIndex != null) {
                val fileNameParts = fileNameStartIndex.split("=")
                return if (fileNameParts.size > 1) {
                    fileNameParts.last().removePrefix("\"").removeSuffix("\"").removePrefix("'").removeSuffix("'")
                } else {
                    null
                }
            }
        }

        return null
    }


    /**
     * Canonical paths collapse .. and symlinks, and the target must lie strictly below the base:
     * with base /data/u, a/b.txt passes, while ../x or a path resolving to the base itself fails,
     * as do an empty base and an IOException.
     */
    private fun isInsideDir(baseDir: String?, relativePath: String): Boolean {
        if (baseDir.isNullOrEmpty()) return false
        return try {
            val base = File(baseDir).canonicalFile
            val target = File(base, relativePath).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * A call cancelled before its response arrives reaches onFailure, where isCanceled turns it
     * into an abort failure.
     */
    fun cancelAll() {
        requests.forEach { entry ->
            entry.value.cancel()
        }
        requests.clear()
    }

    fun cancelTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    fun download(event: String, param: JSONObject, callback: ICallback) {
        // The context must be a FinAppHomeActivity, or the cast throws; the activity supplies the
        // config, the app info and the UI thread used below.
        val activity = context as FinAppHomeActivity
        val finAppConfig = activity.finAppletContainer.getFinAppConfig()
        val mFinAppInfo = activity.mFinAppInfo
        val url = param.optString("url")
        if (url.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // A missing, non-positive or too large timeout becomes 60000 ms: 5000 stays 5000, while 0
        // and 90000 both become 60000.
        var timeout = param.optLong("timeout")
        if (1 > timeout || timeoutMs <= timeout) {
            timeout = timeoutMs
        }
        val filePath = param.optString("filePath")
        if (!filePath.isNullOrEmpty() && !filePath.startsWith("finfile://usr/")) {
            fail(callback = callback, msg = "permission denied, open $filePath")
            return
        }

        if (!URLUtil.isNetworkUrl(url)) {
            callback.onFail(apiFail(event = event, msg = "Not a web url($url)"))
            return
        }

        val miniAppEnv = apiListener.appContext as AppEnvContext
        // checkUrl decides whether the domain is allowed; without a page container the call fails
        // with no message.
        val checkDomain = miniAppEnv.pageContainer?.checkUrl(url) ?: run {
            callback.onFail()
            return
        }
        if (!checkDomain.isLegal()) {
            illegalDomain(callback = callback, event = event, result = checkDomain)
            return
        }
        // Downloads go to the per-user temp directory unless filePath is given, in which case they
        // go to the user data directory.
        var tempFilePath = apiListener.appConfig.getMiniAppTempPathWithUserId(context)
        if (!filePath.isNullOrEmpty()) {
            tempFilePath = apiListener.appConfig.getMiniAppUserDataPath(context)
        }
        if (TextUtils.isEmpty(tempFilePath)) {
            callback.onFail()
            return
        }
        if (!filePath.isNullOrEmpty() &&
            !isInsideDir(tempFilePath, filePath.substringAfter("finfile://usr/"))
        ) {
            fail(callback = callback, msg = "permission denied, open $filePath")
            return
        }
        val taskId = param.optString("taskId")
        val headerJson = param.optJSONObject("header")
        // Later puts override earlier ones: the default User-Agent comes first, then the config
        // headers, then the caller's header object; Referer falls back to the applet's view URL
        // only when no layer set it.
        val headerMap = mutableMapOf("User-Agent" to UserAgent.value())
        headerMap.putAll(finAppConfig.header ?: emptyMap())
        headerMap.putAll(HttpClientHolder.toMap(headerJson))
        if (!headerMap.containsKey("Referer")) {
            headerMap["Referer"] = WebResourceInterceptor.buildViewUrl(mFinAppInfo)
        }
        val apiDownloadFile = Request.Builder().apply {
            headers(headerMap.toHeaders())
            url(url)
        }.build()
        // newBuilder copies the client, so the timeouts and interceptor set below apply only to
        // the client built for this call.
        val client =
            apiListener.appContext.okHttpUtil.client()
                .addProgressResponseListener(object : ResponseProgressListener {
                    var lastUpdate = 0L
                    override fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                        // Report at most every 200 ms, except for the final update
                        if (System.currentTimeMillis() - lastUpdate < 200 && !done) {
                            return
                        }
                        lastUpdate = System.currentTimeMillis()
                        // Progress stops once the task has been cancelled, or finished and removed
                        // from requests.
                        if (!requests.containsKey(taskId)) {
                            return
                        }
                        val result = mutableMapOf<String, Any>("taskId" to taskId)
                        // Gives the percent received, so 512 of 2048 is 25; an unknown length of
                        // -1 gives a negative value that is clamped to 0 below, and a zero length
                        // divides by 1.
                        val progress = 100 * bytesWritten / if (contentLength == 0L) 1L else contentLength
                        result["progress"] = if (progress < 0L) 0L else progress
                        result["totalBytesWritten"] = bytesWritten
                        result["totalBytesExpectedToWrite"] = if (contentLength < 0L) 0L else contentLength
                        activity.runOnUiThread {
                            activity.subscribeHandler(
                                "onTaskProgressUpdate",
                                gSon.toJson(result), 0, null
                            )
                        }
                    }
                }).newBuilder()
        client.connectTimeout(timeout, TimeUnit.MILLISECONDS)
        client.readTimeout(timeout, TimeUnit.MILLISECONDS)
        client.writeTimeout(timeout, TimeUnit.MILLISECONDS)
        client.addInterceptor(DefaultInterceptor())
        if (finAppConfig.isIgnoreWebviewCertAuth && apiListener.appContext.isLocalApplet) {
            OkHttpClientUtils.trustAllCertificates(client)
        }
        val call = client.build().newCall(apiDownloadFile)
        // Without a taskId, a timestamp keys the call, and that timestamp is never returned to the
        // caller.
        val requestId = if (taskId.isNotEmpty()) taskId else System.currentTimeMillis().toString()
        requests[requestId] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity.runOnUiThread {
                    when {
                        // A host failure is checked first, so it is reported as unknown host even
                        // if the call was also cancelled.
                        e is UnknownHostException ->
                            unknownHost(callback = callback, msg = "downloadFile:fail download fail:")

                        call.isCanceled() ->
                            fail(callback = callback, msg = "abort")

                        e is SocketTimeoutException ->
                            fail(callback = callback, msg = "fail:time out")

                        else ->
                            fail(callback = callback, msg = e.message ?: "")
                    }
                }
                requests.remove(requestId)
            }

            override fun onResponse(call: Call, response: Response) {
                val headers = response.headers
                val header = List(headers.size) { Pair(headers.name(it), headers.value(it)) }.toMap()
                // The headers are posted to the UI thread before the body is read, so the page
                // receives them ahead of the result.
                activity.runOnUiThread {
                    val result = mapOf(
                        "taskId" to taskId,
                        "header" to header
                    )
                    activity.subscribeHandler(
                        "onTaskHeadersReceived",
                        gSon.toJson(result), 0, null
                    )
                }

                var outputStream: FileOutputStream? = null
                var file: File? = null
                var inputStream: InputStream? = null
                try {
                    // The MIME type is stripped of its parameters (text/plain; charset=utf-8
                    // becomes text/plain) and looked up in MimeTypeMap, then in FileUtils when
                    // that gives nothing or bin, then in the Content-Disposition file name, and
                    // finally bin is used.
                    val mediaType = response.body?.contentType()?.toString()?.substringBefore(";") ?: ""
                    var fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mediaType)
                    if (fileType.isNullOrEmpty() || fileType == "bin") {
                        fileType = FileUtils.getExtensionFromMimeType(mediaType)
                    }
                    if (fileType == "bin") {
                        fileType = null
                    }
                    if (fileType.isNullOrEmpty()) {
                        fileType = parseFileName(response)?.substringAfterLast(".", "")
                    }
                    if (fileType.isNullOrEmpty()) fileType = "bin"
                    val suffix = "." + fileType
                    val tempFileName = "tmp_" + System.currentTimeMillis() + suffix
                    val fileName =
                        if (!filePath.isNullOrEmpty()) filePath.substringAfter("finfile://usr/") else tempFileName
                    file = File(tempFilePath, fileName)
                    inputStream = response.body!!.byteStream()
                    outputStream = FileOutputStream(file)
                    val buffer = ByteArray(4096)
                    var len = inputStream.read(buffer)
                    while (len >= 0) {
                        outputStream.write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                    outputStream.flush()
                } catch (e: IOException) {
                    // Any IOException, including one raised by cancelling mid-transfer, clears
                    // file, so tempFile stays null and the callback fails.
                    file = null
                } finally {
                    StreamUtils.closeAll(inputStream, outputStream)
                }
                val statusCode = response.code
                var tempFile = file?.let { "finfile://${it.name}" }
                if (!filePath.isNullOrEmpty()) tempFile = file?.let { "finfile://usr/${it.name}" }
                activity.runOnUiThread {
                    // Success depends only on the file being written; statusCode is passed through
                    // whatever its value.
                    if (tempFile.isNullOrBlank()) {
                        callback.onFail()
                    } else {
                        try {
                            val result = JSONObject().apply {
                                put("statusCode", statusCode)
                                if (!filePath.isNullOrEmpty()) {
                                    put("filePath", filePath)
                                } else {
                                    put("tempFilePath", tempFile)
                                }
                            }
                            callback.onSuccess(result)
                        } catch (e: JSONException) {
                            FLog.e("DownloadModuleHandler", "downloadFile assemble result exception!")
                            callback.onFail()
                        }
                    }
                }
                requests.remove(requestId)
            }
        })

    }
}
