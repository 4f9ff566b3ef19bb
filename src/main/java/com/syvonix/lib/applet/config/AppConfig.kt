package com.syvonix.lib.applet.config

import android.content.Context
import app.util.AppStorageUtil
import com.syvonix.lib.applet.client.FinAppInfo
import org.json.JSONObject
import java.io.File

/**
 * The applet's own settings, read from app-config.json in its unpacked source.
 */
class AppConfig(val appId: String, private val finAppInfo: FinAppInfo) {

    var rootPath: String = ""
        private set
    var showBackToHomePage: Boolean = false
    var windowOrientation: String = "portrait"
        private set
    var domains: List<String>? = null
        private set
    var pages: List<String> = emptyList()
        private set
    var darkMode: Boolean = false
        private set

    /** The unpacked source folder, with a trailing separator so that relative paths append to it. */
    fun getMiniAppSourcePath(context: Context): String = AppStorageUtil.getSourceDir(
        context, storeName, frameworkVersion, appId
    ).path + File.separator

    private val storeName get() = finAppInfo.finStoreConfig.storeName
    private val frameworkVersion get() = finAppInfo.frameworkVersion.orEmpty()

    fun getMiniAppTempPathWithUserId(context: Context): String =
        AppStorageUtil.getTempUserDir(context, storeName, frameworkVersion, appId).apply { mkdirs() }.path

    fun getMiniAppUserDataPath(context: Context): String =
        AppStorageUtil.getUserDataDir(context, storeName, frameworkVersion, appId).path

    fun getMiniAppStorePath(context: Context): String =
        AppStorageUtil.getStoreDir(context, storeName, frameworkVersion, appId).path

    /** finfile://usr/a/b -> the user data folder's a/b. */
    fun getUserDataFileAbsolutePath(context: Context, url: String): String =
        File(getMiniAppUserDataPath(context), url.removePrefix(FIN_FILE_USR)).path

    /** finfile://store_x -> the saved-files folder; any other finfile://x -> the temp folder. */
    fun getFinFileAbsolutePath(context: Context, url: String): String {
        if (url.startsWith(FIN_FILE_USR)) return getUserDataFileAbsolutePath(context, url)
        val name = url.removePrefix(FIN_FILE)
        val dir = if (name.startsWith("store_")) getMiniAppStorePath(context) else getMiniAppTempPathWithUserId(context)
        return File(dir, name).path
    }

    /** A finfile:// url, a file: url, or a path in the applet's source. */
    fun getLocalFileAbsolutePath(context: Context, url: String): String = when {
        url.startsWith(FIN_FILE) -> getFinFileAbsolutePath(context, url)
        url.startsWith("file:") -> url.removePrefix("file://").removePrefix("file:")
        else -> getMiniAppSourcePendingFile(context, url).path
    }

    fun getLocalFile(context: Context, url: String): File = File(getLocalFileAbsolutePath(context, url))

    fun getMiniAppTempPendingFile(context: Context, name: String): File = File(getMiniAppTempPathWithUserId(context), name)

    fun getMiniAppSourcePendingFile(context: Context, path: String): File =
        File(getMiniAppSourcePath(context), path.removePrefix("/"))

    fun load(context: Context): Boolean {
        val file = File(getMiniAppSourcePath(context), "app-config.json")
        if (!file.exists()) return false
        val json = JSONObject(file.readText())
        val list = json.optJSONArray("pages")
        pages = (0 until (list?.length() ?: 0)).map { list!!.getString(it) }
        rootPath = json.optString("entryPagePath").ifEmpty { pages.firstOrNull().orEmpty() }
            .let { if (it.isEmpty() || it.endsWith(".html")) it else "$it.html" }
        windowOrientation = json.optJSONObject("window")?.optString("pageOrientation")?.ifEmpty { null } ?: windowOrientation
        darkMode = json.optBoolean("darkmode")
        domains = json.optJSONArray("domains")?.let { arr -> (0 until arr.length()).map { arr.getString(it) } }
        return true
    }

    companion object {
        const val FIN_FILE = "finfile://"
        const val FIN_FILE_USR = "finfile://usr/"
    }

    fun isRootPath(path: String?): Boolean =
        path != null && path.removePrefix("/").substringBefore("?").removeSuffix(".html") == rootPath.removeSuffix(".html")
}
