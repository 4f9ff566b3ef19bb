/*
 * Answers whether apps are installed in two ways. The first scans the full installed-package list
 * for one of two hard-coded package names. The second asks the package manager for a single given
 * name and treats NameNotFoundException as not installed.
 */
package app.jsbridge

import android.content.Context
import android.content.pm.PackageManager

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

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // Null or empty names return false before any package-manager call is made.
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
