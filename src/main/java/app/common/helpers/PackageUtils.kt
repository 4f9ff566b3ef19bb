/*
 * Reads package metadata from an APK file on disk through the application context's
 * PackageManager. It extracts the version code and returns 0 when the file cannot be parsed.
 */
package app.common.helpers

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.dalsalor.yiyuan.app.BTApp

object PackageUtils {
    /**
     * 获取apk包信息
     */
    fun getArchiveInfo(path: String?): PackageInfo? {
        val pm = BTApp.getContext().packageManager
        return pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
    }

    /**
     * 获取apk的versionCode，解析失败返回0
     */
    fun getVersionCode(path: String): Long {
        val packageInfo = getArchiveInfo(path) ?: return 0
        // longVersionCode exists only from API 28 (P), so older systems widen the int versionCode
        // to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }
}
