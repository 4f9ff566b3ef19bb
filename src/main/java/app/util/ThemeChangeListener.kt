/*
 * Callback that receives a dark-mode flag together with a theme mode string.
 */
package app.util

interface ThemeChangeListener {
    fun onThemeChanged(darkMode: Boolean, themeMode: String)
}
