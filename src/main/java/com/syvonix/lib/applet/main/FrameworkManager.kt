/*
 * Fetches the latest base library info from the applet store for the store config and the applet's
 * framework version and group, optionally installs it, and writes the info as JSON to the store's
 * info file. fetchFrameworkInfo catches exceptions and returns an OptionalPair holding either the
 * info or an ApiError. getFramework runs the fetch on a background thread and delivers the outcome
 * through the main handler. Installing skips a version that is already valid; otherwise it
 * downloads the zip, checks its MD5 when one is given, and extracts it into a directory for that
 * version.
 */
package com.syvonix.lib.applet.main

import android.app.Application
import app.util.AppStorageUtil
import app.util.FileUtils
import applet.entry.OptionalPair
import applet.store.api.AppletStoreApiProvider
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.extension.async.doAsync
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.utils.HandlerUtil
import net.lingala.zip4j.ZipFile
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The base library (framework) the applet's service runs on: asks the store for the latest one,
 * downloads and checks its package, and unpacks it where the engine reads it.
 */
class FrameworkManager(private val application: Application, private val storeConfig: FinStoreConfig) {

    fun fetchFrameworkInfo(applet: FinApplet?, checkFiles: Boolean, extInfo: Map<String, Any?>?): OptionalPair<FrameworkInfo, ApiError> {
        return try {
            // execute blocks until the response arrives, so callers run this off the main thread,
            // as getFramework does through doAsync.
            val response = AppletStoreApiProvider.getStoreApi().getLatestFrameworkInfo(
                gSon.toJson(storeConfig), applet?.frameworkVersion.orEmpty(), applet?.groupId.orEmpty(), sdkVer = SDK_VERSION
            ).execute()
            val info = response.body()?.data
            // A success status is not enough: info without a version counts as missing.
            if (!response.isSuccessful || info?.version == null) {
                // An ApiError parsed from the error body is preferred over a generic one, and
                // either way it gets the HTTP status code.
                val error = getResponseError(response.errorBody()?.string()) ?: ApiError.withError("no base library")
                error.httpStatusCode = response.code()
                return OptionalPair(null, error)
            }
            // Install failures throw into the catch below, so the info file is written only after
            // a successful install, or when checkFiles is false.
            if (checkFiles) install(info)
            AppStorageUtil.getOrCreateInfoFile(application, storeConfig.storeName).writeText(gSon.toJson(info))
            OptionalPair(info, null)
        } catch (e: Exception) {
            FLog.e(TAG, "base library failed", e)
            OptionalPair(null, ApiError.withError(e.message.orEmpty()))
        }
    }

    fun checkFramework(applet: FinApplet, checkFiles: Boolean, onSuccess: (FrameworkInfo) -> Unit, onError: (String) -> Unit) {
        // A null error message reaches onError as empty text.
        getFramework(applet, checkFiles, applet.extInfo, onSuccess) { onError(it.orEmpty()) }
    }

    fun getFramework(
        applet: FinApplet,
        checkFiles: Boolean,
        extInfo: Map<String, Any?>?,
        onSuccess: (FrameworkInfo) -> Unit,
        onError: (String?) -> Unit
    ) {
        doAsync {
            val result = fetchFrameworkInfo(applet, true, extInfo)
            // Both callbacks run on the main thread, whatever the outcome of the fetch.
            HandlerUtil.mainHandler().post {
                val info = result.first
                // onError may receive null when the ApiError has no message.
                if (info != null) onSuccess(info) else onError(result.second?.error)
            }
        }
    }

    /**
     * Downloads and unpacks the base library unless a valid copy of that version is there.
     */
    private fun install(info: FrameworkInfo) {
        val version = info.version.orEmpty()
        // A version that is already valid returns early, so repeated calls don't download it
        // again.
        if (AppStorageUtil.isFrameworkValid(application, storeConfig.storeName, version)) return
        val zip = File(AppStorageUtil.getFrameworkPath(application, storeConfig.storeName), "$version.zip")
        // Creates the framework folder if it is missing, so the download has somewhere to be
        // written.
        zip.parentFile?.mkdirs()
        // use closes the response even when the status check throws.
        client.newCall(Request.Builder().url(info.downUrl.orEmpty()).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("base library download failed: ${response.code}")
            response.body!!.byteStream().use { FileUtils.writeStreamToFile(it, zip.absolutePath) }
        }
        // With no MD5 from the store the check is skipped; on a mismatch the zip is deleted before
        // throwing, so no bad file is left behind.
        if (!info.downMd5.isNullOrEmpty() && FileUtils.getFileMd5(zip) != info.downMd5) {
            zip.delete()
            throw IllegalStateException("base library md5 mismatch")
        }
        // The archive is extracted into the versioned directory, and the zip file itself is kept.
        ZipFile(zip).extractAll(AppStorageUtil.getFrameworkDir(application, storeConfig.storeName, version).absolutePath)
    }

    companion object {
        private const val TAG = "FrameworkManager"
        /**
         * Sent to the store as sdkVer with every info request.
         */
        const val SDK_VERSION = "2.40.1"
        /**
         * A single OkHttpClient, built on the first download, is shared by every manager.
         */
        private val client by lazy { OkHttpClient() }
    }
}
