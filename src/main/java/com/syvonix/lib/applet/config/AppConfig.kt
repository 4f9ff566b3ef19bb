/*
 * Resolves the applet's folders and file urls and reads its app-config.json. Folder paths come
 * from AppStorageUtil, keyed by store name, framework version and app id, all read from finAppInfo
 * on each call. load stores the parsed JSON, and the window, tab and path helpers read from it.
 * They use getPath so that config keys, tab entries and requested pages compare in one form.
 */
package com.syvonix.lib.applet.config

import android.content.Context
import app.util.AppStorageUtil
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.TabItemInfo
import org.json.JSONObject
import java.io.File

/**
 * The applet's own settings, read from app-config.json in its unpacked source: its pages, the
 * window settings of all pages and of each page ("page": {path: {...}}), and its tab bar.
 */
class AppConfig(private val startAppId: String, private val finAppInfo: FinAppInfo) {

    /** The applet's id; one opened by a QR code has it once the store has answered. */
    val appId: String
        get() = finAppInfo.appId ?: startAppId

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
    /**
     * Empty until load succeeds, so before then every window and tab lookup returns its default.
     */
    private var config = JSONObject()

    /** The unpacked source folder, with a trailing separator so that relative paths append to it. */
    fun getMiniAppSourcePath(context: Context): String = AppStorageUtil.getSourceDir(
        context, storeName, frameworkVersion, appId
    ).path + File.separator

    fun getFrameworkGameFrameHtml(context: Context): File = AppStorageUtil.getGameFrameFile(context, storeName, frameworkVersion)

    fun getGameJsFile(context: Context) = File(getMiniAppSourcePath(context), "game.js")

    fun getGameJsonFile(context: Context) = File(getMiniAppSourcePath(context), "game.json")

    private val storeName get() = finAppInfo.finStoreConfig.storeName
    private val frameworkVersion get() = finAppInfo.frameworkVersion.orEmpty()

    /**
     * Creates the folder on each call so callers can write into it at once.
     */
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

    /**
     * "/pages/a.html" and "pages/a.html" resolve to the same file under the source folder.
     */
    fun getMiniAppSourcePendingFile(context: Context, path: String): File =
        File(getMiniAppSourcePath(context), path.removePrefix("/"))

    fun load(context: Context): Boolean {
        val file = File(getMiniAppSourcePath(context), "app-config.json")
        // A missing file returns false and leaves every field as it was; malformed JSON makes
        // JSONObject throw out of load.
        if (!file.exists()) return false
        val json = JSONObject(file.readText())
        config = json
        val list = json.optJSONArray("pages")
        // The range is empty when pages is absent, so the non-null assertion only runs when the
        // list exists.
        pages = (0 until (list?.length() ?: 0)).map { list!!.getString(it) }
        // Example: entryPagePath "pages/home" gives "pages/home.html". Without it the first page
        // is used, and with no pages rootPath stays empty and gets no .html.
        rootPath = json.optString("entryPagePath").ifEmpty { pages.firstOrNull().orEmpty() }
            .let { if (it.isEmpty() || it.endsWith(".html")) it else "$it.html" }
        // An absent or empty window.pageOrientation keeps the previous value, which is "portrait"
        // before the first load.
        windowOrientation = json.optJSONObject("window")?.optString("pageOrientation")?.ifEmpty { null } ?: windowOrientation
        // Null, not empty, when the config has no domains.
        domains = json.optJSONArray("domains")?.let { arr -> (0 until arr.length()).map { arr.getString(it) } }
        darkMode = json.optBoolean("darkmode")
        return true
    }

    companion object {
        const val FIN_FILE = "finfile://"
        const val FIN_FILE_USR = "finfile://usr/"
    }

    /**
     * Example: "/pages/home?x=1" becomes "pages/home", which matches a rootPath of
     * "pages/home.html". Null never matches, while an empty path matches an empty rootPath.
     */
    fun isRootPath(path: String?): Boolean =
        path != null && path.removePrefix("/").substringBefore("?").removeSuffix(".html") == rootPath.removeSuffix(".html")

    /**
     * A page's file path: "/pages/a?x=1" is "pages/a.html", and keeps "?x=1" unless told to drop it.
     */
    fun getPath(path: String?, removeQuery: Boolean): String {
        val p = path.orEmpty().removePrefix("/")
        // Null or empty input gives an empty string with no .html added; "/pages/a?x=1&y=2" keeps
        // "x=1&y=2", everything after the first question mark.
        val page = p.substringBefore("?").let { if (it.isEmpty() || it.endsWith(".html")) it else "$it.html" }
        return if (removeQuery || !p.contains("?")) page else page + "?" + p.substringAfter("?")
    }

    /**
     * A window setting of the page, else of all pages, else the default given.
     */
    private fun window(path: String?, key: String, default: String): String {
        // Page settings are keyed without .html, so "/pages/a?x=1" looks up page["pages/a"].
        val page = config.optJSONObject("page")?.optJSONObject(getPath(path, true).removeSuffix(".html"))
        // An empty page value falls through to the window level, so a page cannot blank out a
        // non-empty setting from window.
        return page?.optString(key)?.ifEmpty { null } ?: config.optJSONObject("window")?.optString(key)?.ifEmpty { null } ?: default
    }

    /**
     * Only the text "true" counts; a JSON true reads as "true" through optString, but "TRUE" or 1
     * does not.
     */
    private fun windowFlag(path: String?, key: String) = window(path, key, "false") == "true"

    fun getNavigationBarTitleText(path: String?) = window(path, "navigationBarTitleText", "")

    fun isNavigationBarTitleFixed(path: String?) = windowFlag(path, "navigationBarTitleFixed")

    fun getNavigationStyle(path: String?) = window(path, "navigationStyle", "default")

    fun getNavigationBarTextStyle(context: Context, path: String?) = window(path, "navigationBarTextStyle", "white")

    fun getNavigationBarBackgroundColor(context: Context, path: String?) = window(path, "navigationBarBackgroundColor", "#000000")

    fun getBackgroundColor(context: Context, path: String?) = window(path, "backgroundColor", "#ffffff")

    /**
     * "light" picks white at alpha 0x99; any other value picks grey at alpha 0xcc.
     */
    fun getBackgroundTextStyle(context: Context, path: String?) =
        if (window(path, "backgroundTextStyle", "dark") == "light") "#99ffffff" else "#cc888888"

    fun getPageOrientation(path: String?) = window(path, "pageOrientation", windowOrientation)

    fun isEnablePullDownRefresh(path: String?) = windowFlag(path, "enablePullDownRefresh")

    fun isDisableScroll(path: String?) = windowFlag(path, "disableScroll")

    fun isDisableNavigationBack(path: String?) = windowFlag(path, "disableNavigationBack")

    fun isHideNavigationBarMoreButton(path: String?) = windowFlag(path, "hideMoreButton")

    fun isHideNavigationBarCloseButton(path: String?) = windowFlag(path, "hideCloseButton")

    private val tabBar: JSONObject? get() = config.optJSONObject("tabBar")

    /**
     * Rebuilt from the JSON on each call; each pagePath goes through getPath so that isTabPage can
     * compare it directly.
     */
    fun getTabItemList(): List<TabItemInfo>? = tabBar?.optJSONArray("list")?.let { list ->
        (0 until list.length()).map { i ->
            val item = list.getJSONObject(i)
            TabItemInfo(getPath(item.optString("pagePath"), true), item.optString("text"),
                item.optString("iconPath"), item.optString("selectedIconPath"))
        }
    }

    fun getTabBarStyle(key: String, default: String): String = tabBar?.optString(key)?.ifEmpty { null } ?: default

    /**
     * Example: "/pages/tab" and "pages/tab.html?x=1" both become "pages/tab.html" and match a tab
     * whose pagePath is "pages/tab"; with no tab list the answer is false.
     */
    fun isTabPage(path: String?) = getTabItemList()?.any { it.pagePath == getPath(path, true) } == true

    fun isTopTabBar() = tabBar?.optString("position") == "top"

    fun isCustomTabBar() = tabBar?.optBoolean("custom") == true
}
