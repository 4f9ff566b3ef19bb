/*
 * Lets the host swap the authorization settings page: customizeSettingPageOnAppletInfo decides
 * whether a custom page is used, and openCustomizeSettingPage shows it.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

interface IScopeSettingHandler {
    /**
     * 使用自定义设置页面
     * @return true, 使用自定义设置页面
     * @return false, 使用sdk默认设置页面
     */
    fun customizeSettingPageOnAppletInfo(finApplet: FinApplet): Boolean

    /**
     * 打开自定义授权设置页面
     */
    fun openCustomizeSettingPage(context: Context, finApplet: FinApplet)

    companion object {
        fun getInstance(className: String?): IScopeSettingHandler? {
            return try {
                // Null names become empty, so creation fails and null is returned, as with any
                // exception.
                Class.forName(className ?: "").newInstance() as IScopeSettingHandler
            } catch (e: Exception) {
                null
            }
        }
    }
}
