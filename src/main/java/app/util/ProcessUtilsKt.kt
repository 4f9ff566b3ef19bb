/*
 * Helpers that identify the current process and query running processes. On Android P and later,
 * the process name comes from `Application.getProcessName()`. Older versions either search
 * `ActivityManager.runningAppProcesses` by pid or read it through reflection on framework
 * internals. `isMainProcess` and `isFinAppProcess` classify the current process by comparing that
 * name with the package name or with `processPattern`. The functions keep no state.
 */
@file:JvmName("ProcessUtilsKt")

package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Matches anywhere in the name. For example, a name ending `:FinApp3` matches and one ending
 * `:FinApp5` does not.
 */
val processPattern = ":FinApp[0-4]".toRegex()

/**
 * Below P, this returns null when no running process has the current pid.
 */
fun getProcessName(context: Context): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    } else {
        return getProcessNameByPid(context, Process.myPid())
    }
}

/**
 * Walks the `Application`'s `mLoadedApk` field to its `mActivityThread` field and calls that
 * object's `getProcessName`. Any exception on the way produces an empty string instead of null.
 */
private fun getProcessNameViaReflection(context: Context): String {
    try {
        val app = context.applicationContext as Application
        val getFieldOfLoaderApk = app.javaClass.getField("mLoadedApk") // LoadedApk mLoadedApk
        getFieldOfLoaderApk.isAccessible = true
        val objectOfLoadedApk = getFieldOfLoaderApk[app]
        val getFieldOfActivityThread =
            objectOfLoadedApk.javaClass.getDeclaredField("mActivityThread") // ActivityThread mActivityThread
        getFieldOfActivityThread.isAccessible = true
        val objectOfActivityThread = getFieldOfActivityThread[objectOfLoadedApk]
        val getProcessName = objectOfActivityThread!!.javaClass.getDeclaredMethod("getProcessName")
        getProcessName.isAccessible = true
        val processName = getProcessName.invoke(objectOfActivityThread) as String
        return processName
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return ""
}

fun getCurrentProcessName(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        getProcessNameViaReflection(context)
    }
}

fun getProcessNameByPid(context: Context, pid: Int): String? {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A null manager or null process list falls through to the null result.
    manager?.runningAppProcesses?.let {
        it.forEach { processInfo ->
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
    }
    return null
}

fun hasProcessWithPid(context: Context, pid: Int): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    manager?.runningAppProcesses?.let {
        it.forEach { processInfo ->
            if (processInfo.pid == pid) {
                return true
            }
        }
    }
    return false
}

fun isMainProcess(context: Context): Boolean {
    val processName = getProcessName(context)
    val packageName = context.packageName
    // The main process runs under the package name itself, so any suffixed process name compares
    // unequal.
    return processName == packageName
}

fun isFinAppProcess(context: Context): Boolean {
    val processName = getProcessName(context)
    // Null or empty names are rejected before the regex runs.
    return !processName.isNullOrEmpty() && processPattern.containsMatchIn(processName)
}
