/*
 * Contract for a profile provider chosen by class name from configuration, which reports
 * asynchronously through UserProfileCallback.
 */
package com.syvonix.lib.applet.modules.userprofile

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import org.json.JSONObject

interface IUserProfileHandler {

    companion object {
        /**
         * Returns null for a null or empty name and for any failure, such as an unknown class, no
         * public no-arg constructor, or a class that does not implement this interface.
         */
        fun getInstance(className: String?): IUserProfileHandler? {
            return try {
                if (className.isNullOrEmpty()) null else Class.forName(className).newInstance() as IUserProfileHandler
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    interface UserProfileCallback {
        fun onSuccess(result : JSONObject?)
        fun onError(msg : String?)
    }

    fun getUserProfileWithAppletInfo(context: Context, finAppInfo: FinAppInfo, callback: UserProfileCallback)
}
