/*
 * Lets the host supply the title and copy text shown for an auth scope, returned through a
 * callback; implementations are built by reflection from a class name.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

interface IAuthInfoHandler {

    /**
     * Provides custom auth info for the given scope through the callback.
     */
    fun customizeAuthInfo(context: Context, scope: String, appInfo: FinAppInfo, callback: IAuthInfoCallback)

    interface IAuthInfoCallback {
        fun authInfoCallback(authInfo: AuthInfo)
    }

    class AuthInfo(
        val title: String?,
        val copyWriting: String?
    )

    companion object {
        fun getInstance(className: String?): IAuthInfoHandler? {
            return try {
                // A null name becomes an empty string, so the lookup fails and null is returned,
                // as with any other exception.
                Class.forName(className ?: "").newInstance() as IAuthInfoHandler
            } catch (e: Exception) {
                null
            }
        }
    }
}
