package com.syvonix.lib.applet.core.packages

import android.content.Context
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import java.io.File

/**
 * The applet's code packages in its unpacked source: which package holds a page and which of
 * their scripts the service has loaded.
 */
class AppRuntimeConfig(private val context: Context, private val appContext: FinAppContext) {

    private val loadedJs = HashSet<String>()

    private val packages: List<Package>
        get() = appContext.finAppInfo.packages.orEmpty()

    val isSubpackageEnabled: Boolean
        get() = packages.isNotEmpty()

    fun getPackageDir(): File = File(appContext.appConfig.getMiniAppSourcePath(context))

    @Synchronized
    fun isJsLoaded(path: String): Boolean = path in loadedJs

    @Synchronized
    fun recordLoadedJs(paths: List<String>?) {
        paths?.let { loadedJs.addAll(it) }
    }

    fun getPackageByPath(path: String): Package? =
        packages.firstOrNull { pkg -> pkg.pages?.any { it?.removeSuffix(".html") == path.removeSuffix(".html") } == true }

    fun getDefaultPackage(): Package? = packages.firstOrNull { it.root.isNullOrEmpty() || it.root == "/" }

    /**
     * The packages a page needs: none beyond the main code when the applet is not split.
     */
    fun getPackages(path: String, callback: FinSimpleCallback<List<Package>>) {
        if (!isSubpackageEnabled) {
            callback.onSuccess(emptyList())
            return
        }
        callback.onSuccess(listOfNotNull(getDefaultPackage(), getPackageByPath(path)).distinct())
    }

    fun loadPackages(packages: List<Package>, handler: (Boolean, Int?, String?) -> Unit) {
        val missing = packages.firstOrNull { !File(getPackageDir(), getConfigFileName(it)).exists() }
        if (missing == null) handler(true, null, null) else handler(false, 15022, "package ${missing.name} not found")
    }

    /**
     * Pages are injected into a prepared page frame once their packages are loaded when the
     * applet is split into packages; otherwise each page loads its own file.
     */
    fun isReady(): Boolean = isSubpackageEnabled

    fun preparePage(path: String) {
        getPackageByPath(path)?.let { FLog.d("AppRuntimeConfig", "page $path is in package ${it.name}") }
    }

    fun loadPackages(path: String, callback: FinCallback<List<Package>>) {
        getPackages(path, object : FinSimpleCallback<List<Package>>() {
            override fun onSuccess(result: List<Package>) = loadPackages(result) { ok, code, message ->
                if (ok) callback.onSuccess(result) else callback.onError(code ?: -1, message)
            }

            override fun onError(code: Int, message: String?) = callback.onError(code, message)
        })
    }

    /**
     * All the applet's packages, checked present in its source.
     */
    fun loadPackages(callback: FinSimpleCallback<List<Package>>) = loadPackages(packages) { ok, code, message ->
        if (ok) callback.onSuccess(packages) else callback.onError(code ?: -1, message)
    }

    /**
     * An applet not split into packages has its whole code in the service's app-service.js.
     */
    fun preparePackages() {
        if (!isSubpackageEnabled) recordLoadedJs(listOf("app-service.js"))
    }

    companion object {
        fun getConfigFileName(pkg: Package): String = "${pkg.root ?: pkg.name}/package.json"

        fun getAppServiceJsPath(pkg: Package): String = "${pkg.root ?: pkg.name}/app-service.js"
    }

    /** A started package load: type 2 is a download. */
    class LoadTask(var type: Int, var mode: Int)
}
