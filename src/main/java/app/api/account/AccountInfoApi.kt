/*
 * Answers the synchronous "getAccountInfoSync" call with a JSON string whose data.miniProgram
 * object holds the applet id, an environment name and a version. invoke sends that event to
 * buildAccountInfo and returns null for any other event. buildAccountInfo first fills the fields
 * from the applet's type and version through putAppInfo. For local applets it then calls
 * putOfflineInfo, which may overwrite them with values from a factory class named in the app
 * config. The callback form of invoke does nothing.
 */
package app.api.account

import android.content.Context
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.account_info.AbsOfflineAccountInfoFactory
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

private const val API_GET_ACCOUNT_INFO_SYNC = "getAccountInfoSync"

/**
 * Apis that get information about the account to which the applet is logged in, and the applet version information.
 *
 * 获取小程序当前所登录的帐号信息和小程序版本信息的 Api。
 */
class AccountInfoApi(context: Context, private val appContext: FinAppContext) : SyncApi(context) {

    override fun apis(): Array<String> = arrayOf(
        API_GET_ACCOUNT_INFO_SYNC
    )

    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            API_GET_ACCOUNT_INFO_SYNC -> buildAccountInfo(event, param)
            else -> null
        }
    }

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
    }

    private fun buildAccountInfo(event: String, param: JSONObject?): String {
        // Starts from the success envelope built by apiOk and nests data.miniProgram inside it, so
        // the later helpers only write into jsonAppInfo.
        val ret = apiOk(event)

        val data = JSONObject()
        ret.put("data", data)

        val jsonAppInfo = JSONObject()
        data.put("miniProgram", jsonAppInfo)

        putAppInfo(jsonAppInfo)

        // If you set the envVersion and version properties in one applet
        // according to the configuration file in the offline package,
        // the above values will be overridden
        if (appContext.isLocalApplet) {
            putOfflineInfo(jsonAppInfo)
        }

        return ret.toString()
    }

    private fun putAppInfo(jsonAppInfo: JSONObject) {

        jsonAppInfo.put("appId", appContext.appId ?: "")

        // Several applet types share one name, so "temporary", "remoteDebug" and "development" all
        // give "develop". Any type not listed gives an empty string.
        jsonAppInfo.put("envVersion", when (appContext.finAppInfo.appType) {
            "release" -> "release"
            "trial" -> "trial"
            "temporary" -> "develop"
            "remoteDebug" -> "develop"
            "review" -> "review"
            "development" -> "develop"
            else -> ""
        })

        // Only release applets report their version. A "trial" applet gets "" even when appVersion
        // is set.
        jsonAppInfo.put("version", if (appContext.finAppInfo.appType == "release") {
            appContext.finAppInfo.appVersion
        } else {
            ""
        })

    }

    private fun putOfflineInfo(jsonAppInfo: JSONObject) {
        // The factory is built by reflection from a configured class name. A missing class, a
        // failed construction or a class of the wrong type leaves it null, and the earlier values
        // then stay as they are.
        var factory: AbsOfflineAccountInfoFactory? = null
        appContext.finAppConfig.offlineAccountInfoClass?.let {
            try {
                factory = Class.forName(it).newInstance() as? AbsOfflineAccountInfoFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val accountInfo = factory?.getAccountInfo(appContext.finAppInfo)
        if (accountInfo != null) {
            // optString yields "" for an absent key, so a factory result without envVersion or
            // version keeps the value that putAppInfo wrote.
            accountInfo.optString("envVersion").let {p->
                if(p.isNotEmpty()){
                    jsonAppInfo.put("envVersion", p)
                }
            }
            accountInfo.optString("version").let { p->
                if(p.isNotEmpty()){
                    jsonAppInfo.put("version", p)
                }
            }
        }
    }
}
