package app.jsbridge

import android.content.Context

object AppInstallChecker {
    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(0)
        for (pi in packages) {
            if (pi.packageName == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    fun isAlipayInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(0)
        for (pi in packages) {
            if (pi.packageName == "com.eg.android.AlipayGphone") {
                return true
            }
        }
        return false
    }
}
