/*
 * Utility functions that read details of the running app from Android system services: the
 * preferred CPU ABI, its own package name, label and version name, a memory snapshot, and whether
 * its main process is in the foreground. Each function makes its own `PackageManager` or
 * `ActivityManager` call and keeps no state. The package lookups return null instead of throwing
 * when the lookup fails.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

/**
 * Picks the ABI by API level. Before Lollipop it uses the single legacy `CPU_ABI`. Before M it
 * uses the first entry of `SUPPORTED_ABIS`. From M on it matches the process bitness, so a 32-bit
 * process on a 64-bit device gets the first 32-bit ABI. The result is an empty string when that
 * list is empty.
 */
fun getCpuAbi(): String {
    return when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> Build.CPU_ABI
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> Build.SUPPORTED_ABIS[0]
        else -> {
            if (Process.is64Bit()) {
                if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
                    Build.SUPPORTED_64_BIT_ABIS[0]
                } else {
                    ""
                }
            } else {
                if (Build.SUPPORTED_32_BIT_ABIS.isNotEmpty()) {
                    Build.SUPPORTED_32_BIT_ABIS[0]
                } else {
                    ""
                }
            }
        }
    }
}

fun getPackageName(context: Context): String? {
    val packageManager = context.packageManager
    return try {
        // Looks up the app's own package, so the returned name normally equals
        // `context.packageName`. Null comes back only when the lookup throws
        // `NameNotFoundException`.
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.packageName
    } catch (ex: PackageManager.NameNotFoundException) {
        ex.printStackTrace()
        null
    }
}

fun getAppLabel(context: Context, packageName: String): String? {
    return try {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getAppName(context: Context): String? {
    val packageName = context.packageName
    return getAppLabel(context, packageName)
}

fun getVersionName(context: Context): String? {
    return try {
        val packageName = context.packageName
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // This value can itself be null if the manifest declares no version name.
        packageInfo.versionName
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo
}

fun isAppInBackground(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val appProcesses = activityManager.runningAppProcesses
    val packageName = context.packageName

    // Only the process whose name equals the package name, the main process, is checked.
    // Importance levels such as visible count as background. If that process is not listed, the
    // result is false.
    appProcesses.forEach {
        if (it.processName == packageName) {
            return it.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
    return false
}
