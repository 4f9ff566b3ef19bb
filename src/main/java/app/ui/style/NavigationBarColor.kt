package app.ui.style

/**
 * A page's navigation bar colours as set by the applet: its text and its background.
 */
class NavigationBarColor(val textColor: Int, val backgroundColor: Int)
