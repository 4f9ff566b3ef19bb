/*
 * Receives callbacks from the WeChat Open SDK. onCreate and onNewIntent pass the incoming intent
 * to IWXAPI.handleIntent, which dispatches to onReq or onResp. onReq handles messages launched
 * from WeChat that carry an app extension object: it stores their extInfo JSON in preferences and
 * opens SplashActivity, with a deep link to an H5 path when one is present. onResp turns pay
 * results into an EventBus post tagged "wx_pay_state". Every path finishes the activity.
 */
package com.norteria.yiyuan.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.analytics.AppConstants
import app.common.helpers.LogUtils
import app.common.helpers.PrefUtils
import app.flags2.FlagHolder
import org.json.JSONObject
import org.simple.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent depends on onCreate having run first.
     */
    var api: IWXAPI? = null
    val openH5Key: String="weixinJumpToH5"
    val wxChannelKey="wxChannelKey"

    /**
     * The substring check skips JSON parsing when the key is absent. Invalid JSON throws, and
     * onReq's catch handles it. For {"weixinJumpToH5":"a/b"} this returns "a/b".
     */
    private fun parseOpenH5Url(extInfo:String):String{
        if (extInfo.contains(openH5Key)){
            val jsonObject= JSONObject(extInfo)
            return jsonObject.optString(openH5Key)
        }
        return ""
    }

    /**
     * Works the same way as parseOpenH5Url, for the channel key.
     */
    private fun parseWxChannel(extInfo:String):String{
        if (extInfo.contains(wxChannelKey)){
            val jsonObject= JSONObject(extInfo)
            return jsonObject.optString(wxChannelKey)
        }
        return ""
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "", false)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.log("WXEntryActivity","onNewIntent")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        when (baseReq.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                try{
                    // Both casts throw if the request or its media object has a different type;
                    // the catch logs the error and the final finish() still runs.
                    val showReq = baseReq as ShowMessageFromWX.Req
                    val wxMsg = showReq.message
                    val obj =wxMsg.mediaObject as WXAppExtendObject
                    var extInfo=obj.extInfo
                    if (!TextUtils.isEmpty(extInfo)){
                        // With the H5 key present, extInfo is stored only when a channel is found.
                        // Without the key it is stored unconditionally, even when empty.
                        if (extInfo.contains(openH5Key)){
                            val wxChannel = parseWxChannel(extInfo)
                            val openH5Url = parseOpenH5Url(extInfo)
                            if (!TextUtils.isEmpty(wxChannel)){
                                PrefUtils.putString(BTApp.getContext(), AppConstants.WX_EXT_INFO_KEY, extInfo)
                            }
                            if (!TextUtils.isEmpty(openH5Url)){
                                val intent = Intent(this, SplashActivity::class.java)
                                // Uri.encode escapes the whole path, so "a/b" becomes "a%2Fb"
                                // inside the query.
                                intent.data = Uri.parse("youxiaofu://qlbs/web?path=${Uri.encode(openH5Url)}")
                                startActivity(intent)
                                finish()
                                // Returning skips the plain splash launch and the trailing
                                // finish().
                                return
                            }

                        }else{
                            PrefUtils.putString(BTApp.getContext(), AppConstants.WX_EXT_INFO_KEY, extInfo)
                        }
                    }else{
                        PrefUtils.putString(BTApp.getContext(), AppConstants.WX_EXT_INFO_KEY, extInfo)
                    }

                    // Opens SplashActivity without a deep link when there is no H5 url.
                    val targetIntent = Intent(this, SplashActivity::class.java)
                    startActivity(targetIntent)
                    finish()
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
            else -> {
            }
        }
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type
        val errCode = baseResp.errCode
        LogUtils.log("WXEntryActivity","onResp_$type"+"_$errCode")
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX){
            // An errCode of 0 posts true; any other code posts false.
            if (baseResp.errCode ==0){
                EventBus.getDefault().post(FlagHolder(true), "wx_pay_state")
            }else{
                EventBus.getDefault().post(FlagHolder(false), "wx_pay_state")
            }
        }
        // Finishes for every response type, including types other than pay.
        finish()
    }

}
