/*
 * Window helpers either make the status bar transparent or hide the system bars. Both pick dark or
 * light status bar icons from an explicit icon color or, failing that, from a window background
 * color judged by ColorUtil.isLightColor. Both clear the translucent bar flags first and then
 * write decorView.systemUiVisibility as one whole value.
 */
package app.ext.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.utils.ColorUtil

internal fun Window.setStatusBarTransparent(
    @ColorInt systemBarIconColor: Int? = null,
    @ColorInt windowBgColor: Int? = null
) {
    @Suppress("DEPRECATION")
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    val decorView = decorView
    @Suppress("DEPRECATION")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Dark icons are chosen when the icon color is not light, or else when the background is
        // light; with neither color given, the icons stay light.
        val isStarIconDark = when {
            systemBarIconColor != null -> !ColorUtil.isLightColor(systemBarIconColor)
            windowBgColor != null -> ColorUtil.isLightColor(windowBgColor)
            else -> false
        }

        if (isStarIconDark) {
            // Only M and later can request dark status bar icons through
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Semi-transparent black so light icons stay readable
                statusBarColor = 0x4D000000
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    } else {
        decorView.systemUiVisibility = 0
    }
}

/**
 * Immersive mode also hides the navigation bar and lays content out under it, while the sticky
 * flag lets swiped-in bars hide again by themselves. JvmOverloads gives Java callers overloads
 * that omit trailing arguments.
 */
@JvmOverloads
internal fun Window.setFullScreen(
    @ColorInt systemBarIconColor: Int? = null,
    @ColorInt windowBgColor: Int? = null,
    isImmersive: Boolean = false
) {
    val decorView = decorView
    @Suppress("DEPRECATION")
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    var visibilityFlag =
        if (isImmersive) {
            @Suppress("DEPRECATION")
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            @Suppress("DEPRECATION")
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no color given, the current light status bar flag is carried over, because the
        // final assignment replaces every visibility flag.
        val isStatusBarDark = when {
            systemBarIconColor != null -> !ColorUtil.isLightColor(systemBarIconColor)
            windowBgColor != null -> ColorUtil.isLightColor(windowBgColor)
            else -> (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (isStatusBarDark) {
            visibilityFlag = visibilityFlag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    decorView.systemUiVisibility = visibilityFlag
}
