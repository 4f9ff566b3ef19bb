package com.syvonix.lib.applet.model

/**
 * One tab of the applet's tab bar: the page it shows (its file path), its text and icons.
 */
class TabItemInfo(
    @JvmField var pagePath: String,
    @JvmField var text: String?,
    @JvmField var iconPath: String? = null,
    @JvmField var selectedIconPath: String? = null
)
