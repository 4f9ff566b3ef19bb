/*
 * Derives "dark" or "light" from the system night-mode bit and uses it to pick page theme
 * overrides, switch AppCompat night mode, and notify the app service when the mode changed since
 * the last stored value. The last mode is kept in the package-named shared preferences under
 * "theme_mode".
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import app.context.FinAppEnv
import com.syvonix.lib.applet.engine.AppServiceView
import org.json.JSONObject

fun Context.getThemeMode(): String {
    // Masks uiMode with the night-yes bit, and any nonzero result means dark.
    return if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES != 0) "dark" else "light"
}

/**
 * Returns null unless a UI config exists, dark-mode auto adapt is on, and pageConfig has
 * "__theme__".
 */
fun Context.getThemeConfig(pageConfig: JSONObject): JSONObject? {
    val uiConfig = FinAppEnv.requireConfig().uiConfig ?: return null
    if (!uiConfig.isAutoAdaptDarkMode()) return null
    val theme = pageConfig.optJSONObject("__theme__") ?: return null
    return when (getThemeMode()) {
        "light" -> theme.optJSONObject("light")
        "dark" -> theme.optJSONObject("dark")
        else -> null
    }
}

fun applyTheme(context: Context, appService: AppServiceView, appConfig: AppConfig) {
    if (!appConfig.darkMode) return

    val newThemeMode = context.getThemeMode()
    val themeMode = context.loadThemeMode()

    // An empty stored mode means nothing was saved yet, so no event is sent; only a real change
    // notifies.
    if (themeMode.isNotEmpty() && newThemeMode != themeMode) {
        val json = JSONObject()
        json.put("theme", newThemeMode)
        appService.subscribe("onThemeUpdate", json.toString())
    }

    // Saved on every call so the next call compares against the current mode.
    context.saveThemeMode(newThemeMode)
}

fun Context.saveThemeMode(themeMode: String) {
    getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit {
            putString("theme_mode", themeMode)
        }
}

/**
 * Without an auto-adapting UI config, night mode is forced off instead of following the system.
 */
fun applyNightMode(delegate: AppCompatDelegate, uiConfig: FinAppConfig.UIConfig?) {
    if (isAutoDarkMode(uiConfig))
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    else
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
}

fun isAutoDarkMode(uiConfig: FinAppConfig.UIConfig?): Boolean {
    return uiConfig != null && uiConfig.isAutoAdaptDarkMode()
}

/**
 * Returns "" when nothing has been saved, which applyTheme treats as the first run.
 */
fun Context.loadThemeMode(): String {
    return getSharedPreferences(packageName, android.content.Context.MODE_PRIVATE)
        .getString("theme_mode", null)
        ?: ""
}
