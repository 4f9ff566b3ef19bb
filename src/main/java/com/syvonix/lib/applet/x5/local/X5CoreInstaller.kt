package com.syvonix.lib.applet.x5.local

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import java.io.File

/**
 * Installs an X5 core file from the app's cache folder, then tells its listener once the core is there.
 */
class X5CoreInstaller(
    private val context: Context,
    private val fileName: String,
    private val version: Int,
    private val listener: X5CoreInstallListener
) {

    fun install() {
        QbSdk.installLocalTbsCore(context, version, File(context.cacheDir, fileName).path)
        if (QbSdk.getTbsVersion(context) > 0) listener.onSuccess()
    }
}
