/*
 * Mutable holder for app name, theme colour and package name.
 */
package app.config.info

import android.graphics.Color

class AppInfo {
    var appName = "示例应用"

    var themeColor = Color.BLUE

    var packageName = "com.welvezo.youxiaofuksyz01"
}
