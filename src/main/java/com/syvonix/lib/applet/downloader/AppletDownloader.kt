/*
 * Downloads applet archives and their subpackages into per-version folders in app storage, checks
 * them against expected MD5 values, and finds or prunes archives already stored. Each entry point
 * builds an OkHttp request with common headers and an organId header, wraps it in a FinRequest and
 * hands it to a FinRequestManager, whose block then picks a route: a local-interface handler
 * created by reflection when extInfo is non-null, or otherwise an HTTP download through a lazily
 * built client. Failures go back to the manager through enqueueWithRetry with a numeric code and a
 * block that reruns the same route with the request it is given. Successes go to finish or
 * finishNow. The HTTP routes post their file checks to the main thread through mainHandler.
 * downloadApplet and download return an OptionalPair of file or error, and a companion set records
 * which app ids are inside downloadApplet.
 */
package com.syvonix.lib.applet.downloader

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.store.manager.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.rest.request.FinRequestManager
import com.syvonix.lib.applet.sdk.api.ILocalInterfaceAppletHandler
import app.util.FileUtils
import com.syvonix.lib.applet.utils.ext.addCommonHeaders
import com.syvonix.lib.applet.utils.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.utils.ext.enableLegacySslCompat
import com.syvonix.xlog.AppletDownloadLogger
import app.cache.AppletCache
import applet.entry.OptionalPair
import app.ext.reflect.ReflectUtils
import app.ext.util.orDefault
import app.ext.util.orEmpty
import app.request.FinRequest
import app.util.AppStorageUtil
import app.util.StreamUtils
import org.json.JSONObject
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Each constructor value has its own role. application supplies localized messages and storage
 * paths. finAppConfig supplies the debug flag for HTTP logging and the handler class for the
 * local-interface route. finStoreConfig supplies the header values, the store name used in every
 * path, and the api server recorded with failure events.
 */
class AppletDownloader(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    /**
     * Bound to the main looper. The HTTP callbacks use it to move the final file checks and the
     * subpackage progress reports off the OkHttp thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps FinAppInfo onto downloadPackage in the same order that downloadSubpackage uses for
     * FinApplet. Null strings become empty and a null sequence becomes -1. extInfo is passed
     * unchanged, and it alone decides between the local-handler route and the network route.
     */
    fun downloadSubpackageFromInfo(
        finAppInfo: FinAppInfo,
        pack: Package,
        callback: FinCallback<File>
    ) {
        downloadPackage(
            finAppInfo.appId.orEmpty(),
            finAppInfo.appVersion.orEmpty(),
            finAppInfo.sequence.orDefault(-1),
            finAppInfo.appType.orEmpty(),
            finAppInfo.md5.orEmpty(),
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion.orEmpty(),
            finAppInfo.groupId.orEmpty(),
            pack,
            finAppInfo.extInfo,
            callback
        )
    }

    /**
     * Asynchronous whole-applet download. The outcome reaches finCallback only through the
     * FinRequest that the manager handles, or directly from the local handler, and nothing is
     * returned.
     */
    fun downloadAppletAsync(
        finApplet: FinApplet,
        finCallback: FinCallback<File>
    ) {
        val url = finApplet.url.orEmpty()
        // A blank or null URL fails at once with 11002 and a localized message, and no request is
        // built or queued.
        if (url.isBlank()) {
            finCallback.onError(11002, application.getString(R.string.fin_applet_applet_url_null))
            return
        }

        val appId = finApplet.id.orEmpty()
        val version = finApplet.version.orEmpty()
        val sequence = finApplet.sequence.orDefault(-1)
        val appletType = finApplet.appletType.orEmpty()
        val md5 = finApplet.fileMd5.orEmpty()
        val inGrayRelease = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion.orEmpty()
        val groupId = finApplet.groupId.orEmpty()
        val extInfo = finApplet.extInfo

        // Request construction is the same in download and downloadPackage: common headers from
        // the store config, then organId, then the URL.
        val requestBuilder = Request.Builder()
        addCommonHeaders(
            requestBuilder,
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        )
        // groupId is empty rather than absent when the applet has none, so the header is always
        // sent.
        requestBuilder.header("organId", groupId)
        requestBuilder.url(url)

        // The callback travels with the request, so the manager's finish and retry handling can
        // report to the caller.
        val finRequest = FinRequest(url, requestBuilder.build(), finCallback)

        finRequestManager.enqueue(finRequest) {
            // Any non-null extInfo, even an empty map, selects the local handler. isSync is false
            // here, so the handler call does not block, and its return value is discarded.
            if (extInfo != null) {
                downloadAppletWithLocalHandler(
                    finApplet,
                    appId,
                    appletType,
                    version,
                    md5,
                    url,
                    extInfo,
                    finRequest,
                    finCallback,
                    false
                )
            } else {
                // The network route returns nothing. Its result reaches finCallback only via
                // finishAppletFileRequest or finishAppRequest.
                downloadAppletNetwork(
                    appId,
                    version,
                    sequence,
                    appletType,
                    md5,
                    inGrayRelease,
                    frameworkVersion,
                    groupId,
                    url,
                    finRequest
                )
            }
        }
    }

    /**
     * Same mapping as downloadSubpackageFromInfo, but taken from a FinApplet, whose field names
     * differ (id, fileMd5, inGrayRelease).
     */
    fun downloadSubpackage(
        finApplet: FinApplet,
        pack: Package,
        callback: FinCallback<File>
    ) {
        downloadPackage(
            finApplet.id.orEmpty(),
            finApplet.version.orEmpty(),
            finApplet.sequence.orDefault(-1),
            finApplet.appletType.orEmpty(),
            finApplet.fileMd5.orEmpty(),
            finApplet.inGrayRelease,
            finApplet.frameworkVersion.orEmpty(),
            finApplet.groupId.orEmpty(),
            pack,
            finApplet.extInfo,
            callback
        )
    }

    /**
     * Downloads the whole-applet archive through the configured ILocalInterfaceAppletHandler. It
     * returns the file or error only when isSync is true. In async mode the result is usually
     * still null at return, because the handler may answer later. Each retry block calls this
     * method again with the same arguments except the request.
     */
    private fun downloadAppletWithLocalHandler(
        finApplet: FinApplet,
        appId: String,
        appletType: String,
        version: String,
        md5: String,
        url: String,
        extInfo: Map<String, Any?>?,
        finRequest: FinRequest<File>,
        finCallback: FinCallback<File>?,
        isSync: Boolean
    ): OptionalPair<File?, ApiError?>? {
        // A new handler instance is created on every call, retries included. If the class cannot
        // be instantiated, the else branch below handles the null.
        val finAppHandler =
            ReflectUtils.newInstance<ILocalInterfaceAppletHandler>(finAppConfig.localInterfaceAppletHandlerClass)
        if (finAppHandler != null) {
            // The folder is keyed by store name, appId, type, version and md5, so a new version or
            // a new digest lands in its own folder.
            val versionPath = AppStorageUtil.getVersionPath(
                application,
                finStoreConfig.storeName,
                appId,
                appletType,
                version,
                md5
            )
            val versionDir = File(versionPath)
            if (!versionDir.exists()) {
                try {
                    // A failure here is only printed, and the handler still receives a target file
                    // under this path.
                    versionDir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Written by the handler callback and read after the latch. The await gives the
            // reading thread a view of this write.
            var result: OptionalPair<File?, ApiError?>? = null
            // Count of one: each onSuccess and onError branch calls countDown exactly once, and
            // onProgress never does.
            val latch = CountDownLatch(1)
            // For example, versionPath "/s/app1/release/1.0/abc/" and appId "app1" give
            // "/s/app1/release/1.0/abc/app1.zip".
            val zipPath = getArchiveFilePath(versionPath, getZipFileName(appId))
            val zipFile = File(zipPath)
            finAppHandler.downloadApplet(
                finStoreConfig,
                appId,
                url,
                extInfo,
                zipFile,
                object : FinCallback<String> {
                    override fun onSuccess(data: String?) {
                        // An empty expected md5 skips verification, and any file the handler
                        // produced is accepted.
                        if (md5.isNotEmpty()) {
                            val calculateMd5 = FileUtils.calculateMd5(zipFile)
                            if (calculateMd5 != md5) {
                                val fileMd5Failed =
                                    application.getString(R.string.fin_applet_applet_md5_failed)
                                // On a digest mismatch the retry block reruns this method with the
                                // manager's new request and the same isSync. The caller is also
                                // told -4 directly below.
                                finRequestManager.enqueueWithRetry(
                                    -4,
                                    fileMd5Failed,
                                    finRequest,
                                    { r ->
                                        downloadAppletWithLocalHandler(
                                            finApplet,
                                            appId,
                                            appletType,
                                            version,
                                            md5,
                                            url,
                                            extInfo,
                                            r,
                                            finCallback,
                                            isSync
                                        )
                                    }
                                )
                                // The result is set before countDown, so a synchronous caller sees
                                // this error once await returns.
                                result = OptionalPair(null, ApiError("", fileMd5Failed))
                                finCallback?.onError(-4, fileMd5Failed)
                                latch.countDown()
                                return
                            }
                        }
                        // The string the handler reports on success is stored on the FinApplet as
                        // its password before the request is finished.
                        finApplet.password = data
                        // finishNow completes the request with the file, and then the direct
                        // callback gets the same file.
                        finRequestManager.finishNow(finRequest, zipFile)
                        result = OptionalPair(zipFile, null)
                        finCallback?.onSuccess(zipFile)
                        latch.countDown()
                    }

                    override fun onError(code: Int, msg: String?) {
                        // Handler error codes are passed through unchanged to both the manager and
                        // the callback.
                        finRequestManager.enqueueWithRetry(code, msg.orEmpty(), finRequest, { r ->
                            downloadAppletWithLocalHandler(
                                finApplet,
                                appId,
                                appletType,
                                version,
                                md5,
                                url,
                                extInfo,
                                r,
                                finCallback,
                                isSync
                            )
                        })
                        // Handler failures carry the error key "LOCAL_INTERFACE". The md5 failure
                        // above uses an empty key.
                        result = OptionalPair(null, ApiError("LOCAL_INTERFACE", msg.orEmpty()))
                        finCallback?.onError(code, msg)
                        latch.countDown()
                    }

                    override fun onProgress(status: Int, data: String?) {
                    }
                }
            )
            // In synchronous mode, wait until the local handler has reported a result
            if (isSync) {
                // There is no timeout, so a handler that never calls onSuccess or onError keeps
                // the caller blocked.
                latch.await()
            }
            // In async mode this is null unless the handler answered on this thread before
            // returning.
            return result
        } else {
            // No handler could be created. The request goes to retry with code 0, and the rerun
            // tries reflection again. finCallback is not called on this path.
            finRequestManager.enqueueWithRetry(
                0,
                "localInterfaceAppletHandler",
                finRequest,
                { r ->
                    downloadAppletWithLocalHandler(
                        finApplet,
                        appId,
                        appletType,
                        version,
                        md5,
                        url,
                        extInfo,
                        r,
                        finCallback,
                        isSync
                    )
                }
            )
            // Returned in both modes. The async caller ignores it.
            return OptionalPair(null, ApiError.withError("localInterfaceAppletHandler is null"))
        }
    }

    /**
     * Blocking download of the whole applet. The id is in the shared set only while download runs,
     * and finally removes it even when download throws. A null id is tracked as the empty string.
     * Because the set holds each id once, two overlapping calls for the same id leave it absent as
     * soon as the first one ends.
     */
    fun downloadApplet(finApplet: FinApplet): OptionalPair<File?, ApiError?> {
        val id = finApplet.id.orEmpty()
        downloading += id
        try {
            return download(finApplet)
        } finally {
            downloading -= id
        }
    }

    /**
     * Whether the applet's package is being downloaded now.
     */
    fun isDownloading(finAppInfo: FinAppInfo): Boolean = finAppInfo.appId.orEmpty() in downloading

    /**
     * The synchronous counterpart of downloadAppletAsync. It uses the same request building and
     * route choice, but with no callback, a blocking local handler, and the blocking
     * downloadAppletFile instead of the async network route.
     */
    private fun download(finApplet: FinApplet): OptionalPair<File?, ApiError?> {
        val url = finApplet.url.orEmpty()
        // A blank URL returns the localized url-null error without touching the network or the
        // manager.
        if (url.isBlank()) {
            return OptionalPair(
                null, ApiError.withError(application.getString(R.string.fin_applet_applet_url_null))
            )
        }

        val appId = finApplet.id.orEmpty()
        val version = finApplet.version.orEmpty()
        val sequence = finApplet.sequence.orDefault(-1)
        val appletType = finApplet.appletType.orEmpty()
        val md5 = finApplet.fileMd5.orEmpty()
        val inGrayRelease = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion.orEmpty()
        val groupId = finApplet.groupId.orEmpty()
        val extInfo = finApplet.extInfo

        val requestBuilder = Request.Builder()
        addCommonHeaders(
            requestBuilder,
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        )
        requestBuilder.header("organId", groupId)
        requestBuilder.url(url)

        // No callback is attached, so progress and manager-side results have no listener. The
        // caller learns the outcome only from the returned pair.
        val finRequest = FinRequest<File>(url, requestBuilder.build(), null)
        // Set only inside the enqueue block. If that block has not run by the time enqueue
        // returns, the fallback at the end is used.
        var result: OptionalPair<File?, ApiError?>? = null
        finRequestManager.enqueue(finRequest) {
            if (extInfo != null) {
                // isSync true makes the handler call wait on its latch before this assignment
                // completes.
                result = downloadAppletWithLocalHandler(
                    finApplet,
                    appId,
                    appletType,
                    version,
                    md5,
                    url,
                    extInfo,
                    finRequest,
                    null,
                    true
                )
            } else {
                // Executes the HTTP call on the current thread and returns the file or error
                // directly.
                result = downloadAppletFile(
                    appId,
                    version,
                    sequence,
                    appletType,
                    md5,
                    inGrayRelease,
                    frameworkVersion,
                    groupId,
                    url,
                    finRequest
                )
            }
        }
        // A null result, meaning the block did not produce one, is reported as the localized
        // file-null error.
        return result ?: OptionalPair(
            null, ApiError.withError(application.getString(R.string.fin_applet_applet_file_null))
        )
    }

    /**
     * Looks up the StoreManager for the application on each call through the appletStore getter.
     */
    fun getAppletDao(): AppletCache {
        return appletStore.getAppletDao()
    }

    /**
     * Returns the cached applet only when it looks usable. Blank appId or type gives null. An
     * applet without packages needs a non-empty path, a non-null frameworkVersion, a path shape
     * that matches, and an existing file. An applet with packages needs only a non-null
     * frameworkVersion.
     */
    fun getLocalApplet(appId: String?, type: String?): FinApplet? {
        if (appId.isNullOrBlank()) {
            return null
        }
        if (type.isNullOrBlank()) {
            return null
        }
        // The cache is keyed by appId alone. type is used only in the path check below.
        val applet = getAppletDao().get(appId)
        if (applet != null) {
            val packages = applet.packages
            return if (packages.isNullOrEmpty()) {
                val appletPath = applet.path
                if (!appletPath.isNullOrEmpty() && applet.frameworkVersion != null) {
                    // For example, appId "app1" and type "release" accept
                    // "/s/app1/release/1.0/abc/app1.zip", but reject
                    // "/s/app1/trial/1.0/abc/app1.zip" and a path ending "app1.tmp".
                    if (appletPath.contains("$appId/$type") && appletPath.endsWith("$appId.zip")) {
                        val appletFile = File(appletPath)
                        if (appletFile.exists()) applet else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                // With subpackages there is no file check here. Their archives are not verified on
                // disk by this method.
                if (applet.frameworkVersion != null) {
                    return applet
                }
                null
            }
        }
        return null
    }

    /**
     * Builds the list of stale archives with listOldArchiveFiles and passes it to
     * FileUtils.deleteAll. The list is null whenever that method bails out early.
     */
    fun deleteOldArchives(applet: FinApplet?) {
        //获取旧的所有小程序压缩包文件
        val oldAppletArchiveFile = listOldArchiveFiles(applet)
        // The log shows "null" when no candidate list was built.
        FLog.d(TAG, "oldAppletArchiveFile : ${oldAppletArchiveFile?.map { it.absolutePath }}")
        FileUtils.deleteAll(oldAppletArchiveFile)
    }

    /**
     * Returns true only when a usable local applet exists and its unzipped info is missing, or
     * when that info's version, type or md5 differs from the cached record. With no usable local
     * applet the result is false, because the caller has nothing to update.
     */
    fun isAppletUpdateNeeded(finAppInfo: FinAppInfo): Boolean {
        val localApplet = getLocalApplet(finAppInfo.appId, finAppInfo.appType)
        if (localApplet != null) {
            // The unzipped info is looked up by the local applet's store name and framework
            // version, with null values treated as empty strings, together with the requested
            // appId.
            val info = AppStorageUtil.readUnzippedInfo(
                application,
                localApplet.finStoreName.orEmpty(),
                localApplet.frameworkVersion.orEmpty(),
                finAppInfo.appId
            )
            // Any single mismatch is enough. For example, a cache version "1.1" against an
            // unzipped "1.0" gives true.
            if (info == null || info.appVersion != localApplet.version || info.appType != localApplet.appletType ||
                info.appMd5 != localApplet.fileMd5
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Created on first use and shared by every request from this downloader instance. All enqueue,
     * retry and finish calls go through it.
     */
    private val finRequestManager: FinRequestManager<File> by lazy { FinRequestManager<File>() }

    /**
     * Built once per downloader on first HTTP use, with 100-second connect, read and write
     * timeouts. The logging interceptor is enabled according to finAppConfig.isDebugMode.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                connectTimeout(100, TimeUnit.SECONDS)
                readTimeout(100, TimeUnit.SECONDS)
                writeTimeout(100, TimeUnit.SECONDS)
                addHttpLoggingInterceptor(finAppConfig.isDebugMode)
                enableLegacySslCompat()
            }.build()
    }

    /**
     * A getter rather than a stored field, so each access looks up StoreManager for the
     * application again.
     */
    private val appletStore: StoreManager
        get() = StoreManager[application]

    /**
     * Collects archive entries of this applet that do not belong to its current version and md5.
     * It returns null for a null applet, a blank id, a missing archive folder, a blank type, no
     * entries named after the type, a blank version or a blank md5.
     */
    private fun listOldArchiveFiles(applet: FinApplet?): List<File>? {
        if (applet == null) {
            return null
        }

        val appId = applet.id
        if (appId.isNullOrBlank()) {
            return null
        }

        // The archive folder is per store and appId. Its entries are then filtered by type name.
        val archiveSubDir = AppStorageUtil.getArchiveSubDir(
            application,
            finStoreConfig.storeName,
            appId
        )
        // The type, version and md5 checks run only after the folder is known to exist, so a
        // missing folder returns null before the applet fields are read.
        if (archiveSubDir.exists() && archiveSubDir.isDirectory) {
            val appletType = applet.appletType
            if (appletType.isNullOrBlank()) {
                return null
            }

            // Only entries whose name is exactly the applet type survive, for example a "release"
            // folder.
            val files = archiveSubDir.listFiles(ArchiveNameFilter(appletType))
            if (files.isNullOrEmpty()) {
                return null
            }

            val version = applet.version
            if (version.isNullOrBlank()) {
                return null
            }

            val fileMd5 = applet.fileMd5
            if (fileMd5.isNullOrBlank()) {
                return null
            }

            val packages = applet.packages

            val result = mutableListOf<File>()
            // For each type entry, FileUtils.matchFile is given the old-archive filter, and every
            // non-null match is collected.
            files.forEach { file ->
                FileUtils.matchFile(
                    file,
                    OldArchiveFilter(packages, version, fileMd5, appId)
                )?.let {
                    result.add(it)
                }
            }

            // A read-only copy is returned, and its paths are logged first.
            return result.toList().apply {
                FLog.d(TAG, "getOldAppletArchiveFiles ${map { it.absolutePath }}")
            }
        }

        return null
    }

    /**
     * Matches by exact, case-sensitive name equality and ignores dir. With appletType "release",
     * "release" passes and "release.zip" or "Release" do not.
     */
    class ArchiveNameFilter(private val appletType: String) : FilenameFilter {
        override fun accept(dir: File?, filename: String): Boolean {
            return appletType == filename
        }
    }

    /**
     * Accepts a file unless its path identifies an archive of the current version and md5: the
     * whole-applet zip when there are no packages, or any listed package zip otherwise.
     */
    private class OldArchiveFilter(
        private val packages: List<Package>?,
        private val version: String,
        private val fileMd5: String,
        private val appId: String
    ) : FileFilter {

        override fun accept(file: File?): Boolean {
            // No packages: "/s/app1/release/1.0/abc/app1.zip" with version "1.0", md5 "abc" and
            // appId "app1" is rejected as current. Any other path is accepted.
            if (packages.isNullOrEmpty()) {
                if (file != null) {
                    val path = file.absolutePath
                    if (!path.isNullOrEmpty() && path.contains("$version/$fileMd5/$appId.zip")) {
                        return false
                    }
                }
            } else {
                // With packages, a path such as ".../1.0/abc/sub1.zip" for a package named "sub1"
                // marks the file as current. The app1.zip check does not apply in this branch.
                var current = false
                // return@label leaves the run block, so iteration stops at the first matching
                // package.
                run label@{
                    packages.orEmpty().forEach {
                        val path = file?.absolutePath
                        if (!path.isNullOrEmpty() && path.contains("$version/$fileMd5/${it.name}.zip")
                        ) {
                            current = true
                            return@label
                        }
                    }
                }
                if (current) {
                    return false
                }
            }
            // A null file has no path to match, so it reaches here and is accepted.
            return true
        }

    }

    /**
     * Asynchronous HTTP download of one subpackage into the applet's version folder under
     * fileName. Progress per chunk is posted to the request callback. Failures retry through
     * finishSubpackageRequest with -3 for transport failure, -4 for no file, -5 for md5 mismatch
     * and -6 for a non-200 status.
     */
    private fun downloadSubpackageNetwork(
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        md5: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        pack: Package,
        url: String,
        fileName: String,
        finRequest: FinRequest<File>
    ) {
        FLog.d(TAG, "downloadSubpackage finRequest : $finRequest")
        AppletDownloadLogger.onStart(
            appId,
            url
        )
        // The callbacks run on an OkHttp thread. Only the file checks and progress are posted to
        // the main thread, while the error branches call the manager from this thread.
        client.newCall(finRequest.request).enqueue(
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val statusCode = response.code
                    FLog.d(TAG, "statusCode : $statusCode")
                    // Only exactly 200 counts as success. A 206 or 204, for example, goes to the
                    // error branch with code -6.
                    if (statusCode == 200) {
                        // The same version folder as the main archive, so subpackages sit beside
                        // appId.zip.
                        val storeDir = AppStorageUtil.getVersionPath(
                            application,
                            finStoreConfig.storeName,
                            appId,
                            appletType,
                            version,
                            md5
                        )
                        val subpackageDir = File(storeDir)
                        if (!subpackageDir.exists()) {
                            try {
                                subpackageDir.mkdirs()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val subpackagePath = getArchiveFilePath(storeDir, fileName)
                        // Holds the written file, or null after an I/O failure. The Runnable
                        // posted below reads the final value.
                        val fileRef = arrayOfNulls<File>(1)
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null
                        try {
                            val body = response.body
                            inputStream = body?.byteStream()
                            if (inputStream == null) {
                                throw NullPointerException()
                            } else {
                                // OkHttp reports -1 when the length is unknown, and totalLen is
                                // then -1 in every progress report.
                                val contentLength = response.body!!.contentLength().toInt()
                                // Counts bytes written so far. The posted Runnable reads it when
                                // it runs, so a report can show a count later than the chunk that
                                // posted it.
                                val writtenLength = intArrayOf(0)
                                fileRef[0] = File(subpackagePath)
                                outputStream = FileOutputStream(fileRef[0])
                                val buf = ByteArray(4096)
                                var len: Int
                                while (true) {
                                    len = inputStream.read(buf)
                                    if (len < 0) {
                                        break
                                    }
                                    outputStream.write(buf, 0, len)
                                    writtenLength[0] += len
                                    // One report per chunk, only when the request has a callback.
                                    // With contentLength 10000 and reads of 4096, 4096 and 1808
                                    // bytes, writtenLen reaches 4096, 8192 and then 10000.
                                    finRequest.callback?.let {
                                        mainHandler.post(object : Runnable {
                                            override fun run() {
                                                it.onProgress(
                                                    statusCode,
                                                    JSONObject()
                                                        .put("totalLen", contentLength)
                                                        .put("writtenLen", writtenLength[0])
                                                        .toString()
                                                )
                                            }
                                        })
                                    }
                                }
                                outputStream.flush()
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                            AppletDownloadLogger.onResult(
                                false,
                                appId,
                                url,
                                fileRef[0]?.name,
                                ex.localizedMessage
                            )
                            fileRef[0]?.delete()
                            fileRef[0] = null
                        } finally {
                            // Closes both streams whether the copy finished or failed.
                            StreamUtils.closeAll(inputStream, outputStream)
                        }

                        // The subpackage is verified against its own pack digest, not the applet
                        // md5. An empty value skips the check.
                        val fileMd5 = pack.fileMd5.orEmpty()
                        // The MD5 check runs on the main thread, after the streams are closed.
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                if (fileRef[0] == null) {
                                    finishSubpackageRequest(
                                        -4,
                                        "Subpackage file is null",
                                        finRequest,
                                        appId,
                                        version,
                                        sequence,
                                        appletType,
                                        md5,
                                        inGrayRelease,
                                        url,
                                        frameworkVersion,
                                        groupId,
                                        pack,
                                        fileName
                                    )
                                } else if (fileMd5.isNotEmpty() && FileUtils.calculateMd5(fileRef[0]) != fileMd5) {
                                    // Reached when the pack has a digest and the file's MD5
                                    // differs from it. The file is logged as failed and retried
                                    // with -5.
                                    AppletDownloadLogger.onResult(
                                        false,
                                        appId,
                                        url,
                                        fileRef[0]?.name,
                                        "Subpackage file md5 check failed"
                                    )
                                    finishSubpackageRequest(
                                        -5,
                                        "Subpackage file md5 check failed",
                                        finRequest,
                                        appId,
                                        version,
                                        sequence,
                                        appletType,
                                        md5,
                                        inGrayRelease,
                                        url,
                                        frameworkVersion,
                                        groupId,
                                        pack,
                                        fileName
                                    )
                                } else {
                                    AppletDownloadLogger.onResult(
                                        true,
                                        appId,
                                        url,
                                        fileRef[0]?.name,
                                        null
                                    )
                                    // A verified subpackage is finished through the manager with
                                    // the file.
                                    finishApplet(finRequest, fileRef[0])
                                }
                            }
                        })
                    } else {
                        // On a non-200 status the body is read as text and parsed into an error.
                        // An unparsable or missing body yields an empty message.
                        val responseBody = response.body
                        val str = responseBody?.string()
                        val responseError = getResponseError(str)
                        val apiError = responseError?.let { ApiError(it.errcode, it.error) }
                        val errorMsg = apiError?.getErrorMsg(application).orEmpty()
                        AppletDownloadLogger.onResult(
                            false,
                            appId,
                            url,
                            null,
                            errorMsg
                        )
                        // Retries with -6 and then records an access-exception event. The event is
                        // kept only for release applets.
                        finishSubpackageRequest(
                            -6,
                            errorMsg,
                            finRequest,
                            appId,
                            version,
                            sequence,
                            appletType,
                            md5,
                            inGrayRelease,
                            url,
                            frameworkVersion,
                            groupId,
                            pack,
                            fileName
                        )
                        recordDownloadEvent(
                            appId,
                            version,
                            sequence,
                            appletType,
                            inGrayRelease,
                            frameworkVersion,
                            groupId,
                            url,
                            errorMsg
                        )
                    }
                }

                // Transport failures without any HTTP response retry with -3, using the exception
                // message or an empty string.
                override fun onFailure(call: Call, e: IOException) {
                    val error = e.message.orEmpty()
                    AppletDownloadLogger.onResult(
                        false,
                        appId,
                        url,
                        null,
                        error
                    )
                    finishSubpackageRequest(
                        -3,
                        error,
                        finRequest,
                        appId,
                        version,
                        sequence,
                        appletType,
                        md5,
                        inGrayRelease,
                        url,
                        frameworkVersion,
                        groupId,
                        pack,
                        fileName
                    )
                    recordDownloadEvent(
                        appId,
                        version,
                        sequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        url,
                        error
                    )
                }
            }
        )
    }

    /**
     * Asynchronous HTTP download of the whole-applet archive to appId.zip in the version folder,
     * verified against the applet md5. Unlike the subpackage route it posts no progress. Its codes
     * are -2 for transport failure, -3 for no file, -4 for md5 mismatch and -5 for a non-200
     * status, and each retry reruns this method.
     */
    private fun downloadAppletNetwork(
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        md5: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        finRequest: FinRequest<File>
    ) {
        FLog.d(TAG, "downloadApplet finRequest : $finRequest")
        AppletDownloadLogger.onStart(
            appId,
            url
        )
        client.newCall(finRequest.request).enqueue(
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val statusCode = response.code
                    FLog.d(TAG, "statusCode : $statusCode")
                    if (statusCode == 200) {
                        val storeDir = AppStorageUtil.getVersionPath(
                            application,
                            finStoreConfig.storeName,
                            appId,
                            appletType,
                            version,
                            md5
                        )
                        val versionDir = File(storeDir)
                        if (!versionDir.exists()) {
                            try {
                                versionDir.mkdirs()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // For example, "/s/app1/release/1.0/abc" with appId "app1" gives
                        // "/s/app1/release/1.0/abc/app1.zip". A later download of the same version
                        // and md5 writes over this path.
                        val zipPath = getArchiveFilePath(storeDir, getZipFileName(appId))
                        val fileRef = arrayOfNulls<File>(1)
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null
                        try {
                            val body = response.body
                            inputStream = body?.byteStream()
                            if (inputStream == null) {
                                throw NullPointerException()
                            } else {
                                fileRef[0] = File(zipPath)
                                outputStream = FileOutputStream(fileRef[0])
                                val buf = ByteArray(4096)
                                var len: Int
                                while (true) {
                                    len = inputStream.read(buf)
                                    if (len < 0) {
                                        break
                                    }
                                    outputStream.write(buf, 0, len)
                                }
                                outputStream.flush()
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                            AppletDownloadLogger.onResult(
                                false,
                                appId,
                                url,
                                fileRef[0]?.name,
                                ex.localizedMessage
                            )
                            // A partially written archive is removed, and the null slot makes the
                            // check below report -3.
                            fileRef[0]?.delete()
                            fileRef[0] = null
                        } finally {
                            StreamUtils.closeAll(inputStream, outputStream)
                        }

                        // The verification and completion run on the main thread after the streams
                        // are closed.
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                // No file, because of an I/O failure: retried with -3 and the
                                // localized file-null message.
                                if (fileRef[0] == null) {
                                    finishAppRequest(
                                        -3,
                                        application.getString(R.string.fin_applet_applet_file_null),
                                        finRequest,
                                        appId,
                                        version,
                                        sequence,
                                        appletType,
                                        md5,
                                        inGrayRelease,
                                        url,
                                        frameworkVersion,
                                        groupId
                                    )
                                } else if (md5.isNotEmpty() && FileUtils.calculateMd5(fileRef[0]) != md5) {
                                    // A non-empty md5 that differs from the file digest is logged
                                    // as failed and retried with -4.
                                    AppletDownloadLogger.onResult(
                                        false,
                                        appId,
                                        url,
                                        fileRef[0]?.name,
                                        application.getString(R.string.fin_applet_applet_md5_failed)
                                    )
                                    finishAppRequest(
                                        -4,
                                        application.getString(R.string.fin_applet_applet_md5_failed),
                                        finRequest,
                                        appId,
                                        version,
                                        sequence,
                                        appletType,
                                        md5,
                                        inGrayRelease,
                                        url,
                                        frameworkVersion,
                                        groupId
                                    )
                                } else {
                                    AppletDownloadLogger.onResult(
                                        true,
                                        appId,
                                        url,
                                        fileRef[0]?.name,
                                        null
                                    )
                                    // Success: the manager finishes the request with the
                                    // downloaded archive.
                                    finishAppletFileRequest(finRequest, fileRef[0])
                                }
                            }
                        })
                    } else {
                        // A non-200 status is parsed the same way as in the subpackage route and
                        // retried with -5.
                        val responseBody = response.body
                        val str = responseBody?.string()
                        val responseError = getResponseError(str)
                        val apiError = responseError?.let { ApiError(it.errcode, it.error) }
                        val errorMsg = apiError?.getErrorMsg(application).orEmpty()
                        AppletDownloadLogger.onResult(
                            false,
                            appId,
                            url,
                            null,
                            errorMsg
                        )
                        finishAppRequest(
                            -5,
                            errorMsg,
                            finRequest,
                            appId,
                            version,
                            sequence,
                            appletType,
                            md5,
                            inGrayRelease,
                            url,
                            frameworkVersion,
                            groupId
                        )
                        recordDownloadEvent(
                            appId,
                            version,
                            sequence,
                            appletType,
                            inGrayRelease,
                            frameworkVersion,
                            groupId,
                            url,
                            errorMsg
                        )
                    }
                }

                // Transport failure: retried with -2, then recorded as an access-exception event.
                override fun onFailure(call: Call, e: IOException) {
                    val error = e.message.orEmpty()
                    AppletDownloadLogger.onResult(
                        false,
                        appId,
                        url,
                        null,
                        error
                    )
                    finishAppRequest(
                        -2,
                        error,
                        finRequest,
                        appId,
                        version,
                        sequence,
                        appletType,
                        md5,
                        inGrayRelease,
                        url,
                        frameworkVersion,
                        groupId
                    )
                    recordDownloadEvent(
                        appId,
                        version,
                        sequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        url,
                        error
                    )
                }
            }
        )
    }

    /**
     * Blocking form of downloadAppletNetwork. It uses the same codes and logging, but returns the
     * outcome as an OptionalPair as well as reporting it to the manager. Every path that fails
     * also queues a retry through finishAppRequest.
     */
    private fun downloadAppletFile(
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        md5: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        finRequest: FinRequest<File>
    ): OptionalPair<File?, ApiError?> {
        FLog.d(TAG, "downloadApplet finRequest : $finRequest")
        try {
            AppletDownloadLogger.onStart(
                appId,
                url
            )
            // Blocks the calling thread until the response headers arrive or the client times out.
            val execute = client.newCall(finRequest.request).execute()
            val statusCode = execute.code
            return if (statusCode == 200) {
                val storeDir = AppStorageUtil.getVersionPath(
                    application,
                    finStoreConfig.storeName,
                    appId,
                    appletType,
                    version,
                    md5
                )
                val versionDir = File(storeDir)
                if (!versionDir.exists()) {
                    try {
                        versionDir.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val zipPath = getArchiveFilePath(storeDir, getZipFileName(appId))
                var apiError: ApiError? = null
                var zipFile: File? = null
                var fileOutputStream: FileOutputStream? = null
                var inputStream: InputStream? = null
                try {
                    val body = execute.body
                    // A null body throws here. The inner catch handles only IOException, so this
                    // reaches the outer Throwable catch and is reported as -2.
                    inputStream = body!!.byteStream()
                    zipFile = File(zipPath)
                    fileOutputStream = FileOutputStream(zipFile)
                    val buf = ByteArray(4096)
                    var len: Int
                    while (true) {
                        len = inputStream.read(buf)
                        if (len < 0) {
                            break
                        }
                        fileOutputStream.write(buf, 0, len)
                    }
                    fileOutputStream.flush()
                } catch (ex: IOException) {
                    // An I/O error while copying deletes the partial file and clears zipFile,
                    // which selects the file-null branch below.
                    ex.printStackTrace()
                    AppletDownloadLogger.onResult(
                        false,
                        appId,
                        url,
                        zipFile?.name,
                        ex.localizedMessage
                    )
                    zipFile?.delete()
                    zipFile = null
                } finally {
                    StreamUtils.closeAll(inputStream, fileOutputStream)
                }
                // There are three outcomes. A null file gives -3 and a file-null error. A digest
                // mismatch gives -4 and an md5 error. Otherwise the request is finished and the
                // file is returned.
                if (zipFile == null) {
                    val errorMsg = application.getString(R.string.fin_applet_applet_file_null)
                    // finishAppRequest's retry block reruns the asynchronous
                    // downloadAppletNetwork, not this blocking method.
                    finishAppRequest(
                        -3,
                        errorMsg,
                        finRequest,
                        appId,
                        version,
                        sequence,
                        appletType,
                        md5,
                        inGrayRelease,
                        url,
                        frameworkVersion,
                        groupId
                    )
                    apiError =
                        ApiError.withError(application.getString(R.string.fin_applet_applet_file_null))
                } else if (md5.isNotEmpty() && FileUtils.calculateMd5(zipFile) != md5) {
                    val errorMsg = application.getString(R.string.fin_applet_applet_md5_failed)
                    AppletDownloadLogger.onResult(
                        false,
                        appId,
                        url,
                        zipFile.name,
                        errorMsg
                    )
                    finishAppRequest(
                        -4,
                        errorMsg,
                        finRequest,
                        appId,
                        version,
                        sequence,
                        appletType,
                        md5,
                        inGrayRelease,
                        url,
                        frameworkVersion,
                        groupId
                    )
                    // Cleared so the returned pair carries no file. The mismatching file is not
                    // deleted here.
                    zipFile = null
                    apiError =
                        ApiError.withError(application.getString(R.string.fin_applet_applet_md5_failed))
                } else {
                    AppletDownloadLogger.onResult(
                        true,
                        appId,
                        url,
                        zipFile.name,
                        null
                    )
                    finishAppletFileRequest(finRequest, zipFile)
                }
                // Success gives (file, null), and each failure branch gives (null, error).
                OptionalPair(zipFile, apiError)
            } else {
                // On a non-200 status the parsed server error, or null when parsing fails, is
                // returned as the second value.
                val responseBody = execute.body
                val str = responseBody?.string()
                val responseError = getResponseError(str)
                val apiError = responseError?.let { ApiError(it.errcode, it.error) }
                val errorMsg = apiError?.getErrorMsg(application).orEmpty()
                AppletDownloadLogger.onResult(
                    false,
                    appId,
                    url,
                    null,
                    errorMsg
                )
                finishAppRequest(
                    -5,
                    errorMsg,
                    finRequest,
                    appId,
                    version,
                    sequence,
                    appletType,
                    md5,
                    inGrayRelease,
                    url,
                    frameworkVersion,
                    groupId
                )
                recordDownloadEvent(
                    appId,
                    version,
                    sequence,
                    appletType,
                    inGrayRelease,
                    frameworkVersion,
                    groupId,
                    url,
                    errorMsg
                )
                OptionalPair(null, apiError)
            }
        } catch (ex: Throwable) {
            // Catches everything thrown while the call executes or the response is read, including
            // runtime errors, and reports -2 with the throwable's message.
            val error = ex.message.orEmpty()
            AppletDownloadLogger.onResult(
                false,
                appId,
                url,
                null,
                error
            )
            finishAppRequest(
                -2,
                error,
                finRequest,
                appId,
                version,
                sequence,
                appletType,
                md5,
                inGrayRelease,
                url,
                frameworkVersion,
                groupId
            )
            recordDownloadEvent(
                appId,
                version,
                sequence,
                appletType,
                inGrayRelease,
                frameworkVersion,
                groupId,
                url,
                error
            )
            // The error carries only the message, which is empty when the throwable has none.
            return OptionalPair(null, ApiError.withError(error))
        }
    }

    /**
     * Subpackage counterpart of downloadAppletWithLocalHandler. It is always asynchronous and
     * returns nothing. It verifies against the pack digest, forwards progress, and stores the
     * handler's success string on the Package. Each retry block reruns this method with the
     * manager's new request.
     */
    private fun downloadLocalSubpackage(
        appId: String,
        version: String,
        appletType: String,
        md5: String,
        pack: Package,
        url: String,
        fileName: String,
        extInfo: Map<String, Any?>?,
        finRequest: FinRequest<File>,
        finCallback: FinCallback<File>?
    ) {
        val finAppHandler =
            ReflectUtils.newInstance<ILocalInterfaceAppletHandler>(finAppConfig.localInterfaceAppletHandlerClass)
        if (finAppHandler != null) {
            val versionPath = AppStorageUtil.getVersionPath(
                application,
                finStoreConfig.storeName,
                appId,
                appletType,
                version,
                md5
            )
            // The pack's own digest. When it is empty, any file the handler produced is accepted.
            val fileMd5 = pack.fileMd5.orEmpty()

            val versionDir = File(versionPath)
            if (!versionDir.exists()) {
                try {
                    versionDir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The handler writes to fileName inside the version folder, the same place the network
            // route would use.
            val zipPath = getArchiveFilePath(versionPath, fileName)
            val zipFile = File(zipPath)

            FLog.d(TAG, "downloadLocalInterfaceSubpackage, $appId, ${pack.filename}")

            finAppHandler.downloadApplet(
                finStoreConfig,
                appId,
                url,
                extInfo,
                zipFile,

                object : FinCallback<String> {
                    override fun onSuccess(data: String?) {

                        if (fileMd5.isNotEmpty() && FileUtils.calculateMd5(
                                zipFile
                            ) != fileMd5
                        ) {
                            val fileMd5Failed =
                                application.getString(R.string.fin_applet_applet_md5_failed)
                            // A mismatch queues a retry with -4 and also reports -4 to the
                            // callback directly.
                            finRequestManager.enqueueWithRetry(
                                -4,
                                fileMd5Failed,
                                finRequest,
                                { r ->
                                    downloadLocalSubpackage(
                                        appId,
                                        version,
                                        appletType,
                                        md5,
                                        pack,
                                        url,
                                        fileName,
                                        extInfo,
                                        r,
                                        finCallback
                                    )
                                }

                            )

                            finCallback?.onError(-4, fileMd5Failed)
                            return
                        } else {
                            FLog.d(
                                TAG,
                                "downloadLocalInterfaceSubpackage success, $appId, ${pack.filename}"
                            )
                            // The success string goes to pack.password, not to the applet, before
                            // the request is finished with the file.
                            pack.password = data
                            finRequestManager.finishNow(finRequest, zipFile)
                            finCallback?.onSuccess(zipFile)
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        // Handler errors are logged, retried and passed on with the handler's own
                        // code and message.
                        FLog.e(
                            TAG,
                            "downloadLocalInterfaceSubpackage error, $appId, ${pack.filename},$msg"
                        )
                        finRequestManager.enqueueWithRetry(
                            code,
                            msg.orEmpty(),
                            finRequest,
                            { r ->
                                downloadLocalSubpackage(
                                    appId,
                                    version,
                                    appletType,
                                    md5,
                                    pack,
                                    url,
                                    fileName,
                                    extInfo,
                                    r,
                                    finCallback
                                )
                            }
                        )

                        finCallback?.onError(code, msg)
                    }

                    override fun onProgress(status: Int, data: String?) {
                        // Progress is forwarded unchanged. The whole-applet handler route, by
                        // contrast, ignores progress.
                        finCallback?.onProgress(status, data)
                    }
                }
            )
        } else {
            // No handler instance: retry with 10001 and an empty message, and the callback
            // receives the same pair.
            finRequestManager.enqueueWithRetry(
                10001,
                "",
                finRequest,
                { r ->
                    downloadLocalSubpackage(
                        appId,
                        version,
                        appletType,
                        md5,
                        pack,
                        url,
                        fileName,
                        extInfo,
                        r,
                        finCallback
                    )
                }
            )

            finCallback?.onError(10001, "")
        }
    }

    /**
     * Records a failed download for monitoring. It is used only by the network routes, and only
     * for applets whose type is exactly "release".
     */
    private fun recordDownloadEvent(
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        error: String
    ) {
        // Any other type string, including an empty one, records nothing.
        if (appletType != "release") {
            return
        }
        // The store's api server and the current wall-clock time in milliseconds are added to the
        // applet fields.
        eventRecorder.recordAccessExceptionEvent(
            appId,
            version,
            sequence,
            inGrayRelease,
            frameworkVersion,
            groupId,
            finStoreConfig.apiServer,
            url,
            error,
            System.currentTimeMillis()
        )
    }

    /**
     * Shared by both subpackage entry points. It validates the URL and the file name, builds the
     * request with the caller's callback, and routes to downloadLocalSubpackage when extInfo is
     * non-null or to downloadSubpackageNetwork otherwise.
     */
    private fun downloadPackage(
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        md5: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        pack: Package,
        extInfo: Map<String, Any?>?,
        finCallback: FinCallback<File>
    ) {
        val url = pack.fileUrl.orEmpty()
        // A blank URL gives 11002. Blank or invalid names give 11003. In every case the callback
        // hears before anything is queued.
        if (url.isBlank()) {
            finCallback.onError(11002, "File url is blank")
            return
        }
        // pack.filename takes priority. Without it, a package named "sub1" gives "sub1.zip", and a
        // blank name fails.
        var fileName = pack.filename
        if (fileName.isNullOrBlank()) {
            val name = pack.name
            if (name.isNullOrBlank()) {
                finCallback.onError(11003, "Filename is blank")
                return
            } else {
                fileName = "$name.zip"
            }
        }
        // Rejects names that would leave the version folder, such as "../sub1.zip" or "a/b.zip".
        if (!isPlainFileName(fileName)) {
            finCallback.onError(11003, "Filename is invalid")
            return
        }

        val requestBuilder = Request.Builder()
        addCommonHeaders(
            requestBuilder,
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        )
        requestBuilder.header("organId", groupId)
        requestBuilder.url(url)

        // The callback is attached here, so progress from downloadSubpackageNetwork reaches it
        // through finRequest.callback.
        val finRequest = FinRequest(url, requestBuilder.build(), finCallback)

        finRequestManager.enqueue(finRequest) {
            if (extInfo != null) {
                downloadLocalSubpackage(
                    appId,
                    version,
                    appletType,
                    md5,
                    pack,
                    url,
                    fileName,
                    extInfo,
                    finRequest,
                    finCallback
                )
            } else {
                downloadSubpackageNetwork(
                    appId,
                    version,
                    sequence,
                    appletType,
                    md5,
                    inGrayRelease,
                    frameworkVersion,
                    groupId,
                    pack,
                    url,
                    fileName,
                    finRequest
                )
            }
        }
    }

    /**
     * Queues a retry whose block reruns the asynchronous downloadAppletNetwork with the request
     * the manager supplies, whichever route reported the failure.
     */
    private fun finishAppRequest(
        code: Int,
        msg: String,
        finRequest: FinRequest<File>,
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        md5: String,
        inGrayRelease: Boolean,
        url: String,
        frameworkVersion: String,
        groupId: String
    ) {
        finRequestManager.enqueueWithRetry(code, msg, finRequest, { r ->
            downloadAppletNetwork(
                appId,
                version,
                sequence,
                appletType,
                md5,
                inGrayRelease,
                frameworkVersion,
                groupId,
                url,
                r
            )
        })
    }

    /**
     * Same as finishAppRequest, but the retry reruns downloadSubpackageNetwork with the same pack
     * and fileName.
     */
    private fun finishSubpackageRequest(
        code: Int,
        msg: String,
        finRequest: FinRequest<File>,
        appId: String,
        version: String,
        sequence: Int,
        appletType: String,
        md5: String,
        inGrayRelease: Boolean,
        url: String,
        frameworkVersion: String,
        groupId: String,
        pack: Package,
        fileName: String
    ) {
        finRequestManager.enqueueWithRetry(code, msg, finRequest, { r ->
            downloadSubpackageNetwork(
                appId,
                version,
                sequence,
                appletType,
                md5,
                inGrayRelease,
                frameworkVersion,
                groupId,
                pack,
                url,
                fileName,
                r
            )
        })
    }

    /**
     * Used by the whole-applet network routes. It passes the file, possibly null, to finish with
     * the same third argument as finishApplet.
     */
    private fun finishAppletFileRequest(finRequest: FinRequest<File>, file: File?) {
        finRequestManager.finish(finRequest, file, 10)
    }

    /**
     * Used by the subpackage network route. It makes the same call to finish as
     * finishAppletFileRequest.
     */
    private fun finishApplet(finRequest: FinRequest<File>, file: File?) {
        finRequestManager.finish(finRequest, file, 10)
    }

    /**
     * True only when the name has no path component: "sub1.zip" passes, while ".", "..",
     * "../sub1.zip" and "dir/sub1.zip" fail, because File(name).name keeps only the last segment.
     */
    private fun isPlainFileName(name: String): Boolean {
        return name != "." && name != ".." && File(name).name == name
    }

    /**
     * For example, "app1" gives "app1.zip". This name is also what getLocalApplet and
     * OldArchiveFilter match in paths.
     */
    fun getZipFileName(appId: String): String {
        return "$appId.zip"
    }

    /**
     * Exactly one trailing slash is removed before joining, so "/s/v/" and "/s/v" both give
     * "/s/v/app1.zip".
     */
    fun getArchiveFilePath(archivePath: String, archiveFileName: String): String {
        return "${archivePath.removeSuffix("/")}/$archiveFileName"
    }

    companion object {
        /**
         * A synchronized set held by the companion, so it is shared by every AppletDownloader in
         * the process. downloadApplet adds and removes ids, and isDownloading reads them.
         */
        private val downloading: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

        /**
         * Tag passed to FLog for this class's debug and error logs.
         */
        private const val TAG = "FinAppDownloader"
    }

}
