/*
 * Keeps the latest user string and device string, each in its own private SharedPreferences file
 * whose name equals its key. The getAndSave methods save a non-empty input and return it, or
 * return the stored value when the input is empty. Callers therefore always get the most recent
 * non-empty value that was passed in.
 */
package app.userinfo

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object UserInfoHelper {

    private const val PREF_USER = "key_user"
    private const val PREF_DEVICES = "key_devices"

    private fun getPrefs(context: Context, prefName: String): SharedPreferences {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    fun saveUserInfo(context: Context, userInfo: String) {
        // commit writes synchronously before it returns, so a read right after sees the new value;
        // its boolean result is not checked.
        getPrefs(context, PREF_USER)
            .edit()
            .putString(PREF_USER, userInfo)
            .commit()
    }

    fun getUserInfo(context: Context): String {
       // Returns the empty default when nothing has been saved yet.
       return getPrefs(context, PREF_USER).getString(PREF_USER, "").toString()
    }

    fun saveDevices(context: Context, device: String) {
        getPrefs(context, PREF_DEVICES)
            .edit()
            .putString(PREF_DEVICES, device)
            .commit()
    }

    fun getDevices(context: Context): String {
        return getPrefs(context, PREF_DEVICES).getString(PREF_DEVICES, "").toString()
    }


    fun getAndSaveUserInfo(context: Context,userInfo:String):String{
        var resultUserInfo = ""
        // Example: input "u1" is saved and returned, and a later empty input returns "u1" from
        // storage.
        if(userInfo.isNotEmpty()){
            saveUserInfo(context,userInfo)
            resultUserInfo=userInfo
        }
        else{
            resultUserInfo= getUserInfo(context)
        }
        Log.d("UserInfoHelper"," getAndSaveUerInfo resultUserInfo:"+resultUserInfo+" ")
        return resultUserInfo
    }

    fun getAndSaveDevices(context: Context,device:String):String{
        var resultDevices = ""
        if(device.isNotEmpty()){
            saveDevices(context,device)
            resultDevices=device
        }
        else{
            resultDevices= getDevices(context)
        }
        Log.d("UserInfoHelper"," getAndSaveDevices resultDevices:"+resultDevices+" ")
        return resultDevices
    }
}
