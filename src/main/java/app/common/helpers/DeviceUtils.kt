/*
 * Reports whether the device maker is HUAWEI, compared without regard to case.
 */
package app.common.helpers

import android.os.Build

class DeviceUtils {
    companion object {
        fun isHuawei(): Boolean {
            val manufacturer = Build.MANUFACTURER
            return "HUAWEI".equals(manufacturer, ignoreCase = true)
        }
    }
}
