/*
 * Queries device capacity: total bytes of the data partition through StatFs, and total RAM through
 * ActivityManager.MemoryInfo.
 */
package app.common.helpers

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.dalsalor.yiyuan.app.BTApp

object SystemUtils {
    @JvmStatic
    fun getTotalStorage(): Long {
        // 获取数据目录的总空间
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        // Logs the value at error level on every call before returning it.
        LogUtils.logError("SystemUtils", "SystemUtils ${stat.totalBytes}")
        return stat.totalBytes
    }

    @JvmStatic
    fun getTotalMemory(): Long {
        val mActivityManager = BTApp.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place, so totalMem is only valid after this call.
        mActivityManager.getMemoryInfo(mi)
        return mi.totalMem
    }
}
