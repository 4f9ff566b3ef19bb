/*
 * Handles WeChat SDK callbacks for the app. onCreate and onNewIntent pass the incoming intent to
 * an IWXAPI, which then calls onReq or onResp on this activity. A show-message request can store
 * its extInfo in preferences and open SplashActivity, sometimes with a web deep link. A payment
 * response is posted on the EventBus. Every path finishes the activity.
 */
package com.welvezo.youxiaofu.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.analytics.AppConstants
import app.common.helpers.LogUtils
import app.common.helpers.PrefUtils
import app.flags2.FlagHolder
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.simple.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    var api: IWXAPI? = null
    val openH5Key = "weixinJumpToH5"
    val wxChannelKey = "wxChannelKey"

    /**
     * Returns the weixinJumpToH5 value, or an empty string when the key text is absent; the
     * substring check skips JSON parsing in that case, but malformed JSON still throws.
     */
    fun parseOpenH5Url(jsonStr: String): String {
        if (jsonStr.contains(openH5Key)) {
            return JSONObject(jsonStr).optString(openH5Key)
        }
        return ""
    }

    fun parseWxChannel(jsonStr: String): String {
        if (jsonStr.contains(wxChannelKey)) {
            return JSONObject(jsonStr).optString(wxChannelKey)
        }

        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "", false)
        api!!.handleIntent(intent, this)
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        LogUtils.log("WXEntryActivity", "onNewIntent")
        // An intent delivered to an already running instance goes through the same handler as in
        // onCreate.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Only WeChat's show-message command is handled; any other request type just finishes the
        // activity.
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            try {
                val mReq = baseReq as ShowMessageFromWX.Req
                val wxMsg = mReq.message
                // A media object that is not a WXAppExtendObject throws a ClassCastException,
                // which the catch below handles; the activity still finishes afterwards.
                val extInfo = (wxMsg.mediaObject as WXAppExtendObject).extInfo
                if (!TextUtils.isEmpty(extInfo)) {
                    if (extInfo.contains(openH5Key)) {
                        val wxChannelData = parseWxChannel(extInfo)
                        val url = parseOpenH5Url(extInfo)
                        // extInfo is saved only when it has a non-empty channel; for example,
                        // {"weixinJumpToH5":"/a"} opens the page without saving anything.
                        if (!TextUtils.isEmpty(wxChannelData)) {
                            PrefUtils.putString(BTApp.context, AppConstants.WX_EXT_INFO, extInfo)
                        }

                        if (!TextUtils.isEmpty(url)) {
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.data = Uri.parse("youxiaofu://qlbs/web")
                                .buildUpon()
                                .appendQueryParameter("path", url)
                                .build()
                            startActivity(intent)
                            finish()
                            return
                        }
                    } else {
                        PrefUtils.putString(BTApp.context, AppConstants.WX_EXT_INFO, extInfo)
                    }
                } else {
                    PrefUtils.putString(BTApp.context, AppConstants.WX_EXT_INFO, extInfo)
                }

                // Reached when no redirect happened, including when the H5 url is empty;
                // SplashActivity then opens without data.
                startActivity(Intent(this@WXEntryActivity, SplashActivity::class.java))
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        val commandId = baseResp.type
        val errCode = baseResp.errCode
        LogUtils.log("WXEntryActivity", "onResp_" + commandId + "_" + errCode)
        when (commandId) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // An errCode of 0 posts FlagHolder(true) under the wx_pay_state tag, and any other
                // code posts false; other response types are only logged.
                if (errCode == 0) {
                    EventBus.getDefault().post(FlagHolder(true), "wx_pay_state")
                } else {
                    EventBus.getDefault().post(FlagHolder(false), "wx_pay_state")
                }
            }
            else -> {
            }
        }
        finish()
    }
}
