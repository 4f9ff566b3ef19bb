/*
 * Lets the host replace the default about page: a subclass named by string is built by reflection,
 * and goToAboutPage returning true means the host showed its own page.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * 查看关于小程序页面Handle,用户自定义关于小程序页面
 */
open class AboutAppletHandler {
    /**
     * 进入关于小程序页面
     * @return true:使用自定义关于小程序页面
     * @return false:使用默认关于小程序的页面
     */
    open fun goToAboutPage(context: Context, appInfo: FinAppInfo): Boolean {
        return false
    }

    companion object {
        fun getInstance(className: String?): AboutAppletHandler? {
            if (className == null) {
                return null
            }
            // Needs a public no-argument constructor; a missing class, wrong type or failed
            // construction prints the trace and gives null.
            return try {
                Class.forName(className).newInstance() as AboutAppletHandler
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
