/*
 * Looks up one of the applet's packages in the activity's app info by name or by root, with
 * surrounding slashes ignored, and starts its download through an AppletDownloader built from the
 * container's configs. When no package matches, the callback gets the error right away and a task
 * with type 0 comes back; otherwise the returned task carries TYPE_DOWNLOAD and the progress and
 * result reach the callback later.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.core.packages.AppRuntimeConfig
import com.syvonix.lib.applet.downloader.AppletDownloader
import com.syvonix.lib.applet.interfaces.FinCallback
import java.io.File

/**
 * Downloads an applet's sub-package by its name or root; the download's progress and result go
 * to the callback.
 */
class SubPackageLoader(private val activity: FinAppHomeActivity) {

    fun load(name: String, callback: FinCallback<File>): AppRuntimeConfig.LoadTask {
        val info = activity.mFinAppInfo
        // Root "/pkgA/" and name "pkgA" both trim to "pkgA", so the package matches by root even
        // when its name differs.
        val pack = info.packages?.firstOrNull { it.name == name || it.root?.trim('/') == name.trim('/') }
        if (pack == null) {
            callback.onError(-1, "subpackage $name not found")
            return AppRuntimeConfig.LoadTask(0, 0)
        }
        val container = activity.finAppletContainer
        AppletDownloader(activity.application, container.finAppConfig, container.finStoreConfig)
            .downloadSubpackageFromInfo(info, pack, callback)
        return AppRuntimeConfig.LoadTask(TYPE_DOWNLOAD, 0)
    }

    companion object {
        /**
         * Type value carried by the returned task when a download was started.
         */
        const val TYPE_DOWNLOAD = 2
    }
}
