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

    fun getMiniAppSourcePath(context: Context): File = AppStorageUtil.getSourceDir(
        context, finAppInfo.finStoreConfig.storeName, finAppInfo.frameworkVersion.orEmpty(), appId
    )

    fun load(context: Context): Boolean {
        val file = File(getMiniAppSourcePath(context), "app-config.json")
        if (!file.exists()) return false
        val json = JSONObject(file.readText())
        val list = json.optJSONArray("pages")
        pages = (0 until (list?.length() ?: 0)).map { list!!.getString(it) }
        rootPath = json.optString("entryPagePath").ifEmpty { pages.firstOrNull().orEmpty() }
            .let { if (it.isEmpty() || it.endsWith(".html")) it else "$it.html" }
        windowOrientation = json.optJSONObject("window")?.optString("pageOrientation")?.ifEmpty { null } ?: windowOrientation
        domains = json.optJSONArray("domains")?.let { arr -> (0 until arr.length()).map { arr.getString(it) } }
        return true
    }

    fun isRootPath(path: String?): Boolean =
        path != null && path.removePrefix("/").substringBefore("?").removeSuffix(".html") == rootPath.removeSuffix(".html")
}
