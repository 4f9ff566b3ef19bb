/*
 * Exposes methods to page JavaScript through a DWebView and routes them to the hosting activity,
 * the ShareInfo callback and UserInfoHelper. Each page call passes an event that parseJson turns
 * into a JSONObject; the call is dropped when the event is null or malformed. redirectPage with
 * "jumpauthid" backgrounds the task and saves the page's handler name. flushPendingCall later runs
 * that handler once, and ActivityHandler triggers it on an "auth" message.
 */
package app.jsbridge

import android.app.Activity
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.userinfo.UserInfoHelper
import app.webgame.ipc.ShareInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.webgame.WebPayActivity
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.DWebView

class JsBridgeApi(
    private var activity: Activity,
    private var webView: DWebView,
    private var callback: ShareInfo?
) {




    companion object {
        /**
         * Only create adds the object to the WebView under the name 1Yuan; an instance made with
         * the constructor alone is not reachable from page JavaScript.
         */
        fun create(webView: DWebView, activity: Activity,callback: ShareInfo?): JsBridgeApi {
            val api = JsBridgeApi(activity, webView,callback)
            // 绑定 JS 对象，属性名为 `1Yuan`
            webView.addJavascriptObject(api, "1Yuan")
            return api
        }
    }

    private val TAG = "JsApi_web"

    /**
     * Handler name saved by redirectPage; an empty value means nothing is pending.
     */
    private var pendingCallHandler: String = ""

    interface ActionListener {
        @Throws(RemoteException::class)
        fun perform()
    }

    /**
     * Calls the saved handler with no arguments and no result callback, then clears it, so a
     * second flush does nothing.
     */
    fun flushPendingCall() {
        if (!TextUtils.isEmpty(pendingCallHandler)) {
            webView.callHandler(pendingCallHandler, null, null)
            pendingCallHandler = ""
        }
    }


    private var actionListener: ActionListener? = null

    fun setActionListener(action: ActionListener) {
        actionListener = action
    }

    fun setCallback(callback: ShareInfo?) {
        this.callback = callback
    }


    @JavascriptInterface
    fun h5GamePay(event: Any?) {
        // 解析传入的 JSON 数据
        val params = parseJson(event) ?: return
        val url = params.optString("url")
        val payType = params.optInt("payType")

        // Only payType 2 is acted on; any other value does nothing, including the 0 that optInt
        // returns for a missing key.
        if(payType==2){
            // When the check fails, a long toast is shown on the UI thread, because
            // JavascriptInterface calls arrive on a WebView background thread. The method then
            // returns without starting payment.
            if (!AppInstallChecker.isWeChatInstalled(activity)) {
                // 在 UI 线程显示 Toast
                activity.runOnUiThread {
                    val toast = Toast.makeText(activity, "未安装微信！", Toast.LENGTH_LONG)
                    toast.show()

                    VdsAgent.showToast(toast);
                }
                return
            }
            // 启动微信支付
            WebPayActivity.start(activity, url)
        }

    }

    @JavascriptInterface
    fun closeWebView(event: Any?) {
        activity.finish()
    }

    @JavascriptInterface
    @Throws(RemoteException::class)
    fun backToApp(event: Any?) {
        activity.moveTaskToBack(true)
        callback?.showShareDialog()
    }

    /**
     * 解析 event 中的 url 和 download_track
     */
    @JavascriptInterface
    fun openWebView(event: Any?) {
        val params = parseJson(event) ?: return
        val url = params.optString("url")
        val downloadTrack = params.optJSONObject("download_track")
    }

    /**
     * 重定向页面
     * event 中包含 callHandler、name、params 和 download_track
     */
    @JavascriptInterface
    @Throws(RemoteException::class)
    fun redirectPage(event: Any?) {
        // optString turns missing keys into empty strings, so an absent name matches no branch and
        // the call is ignored.
        val params = parseJson(event) ?: return
        val callbackName = params.optString("callHandler")
        val type = params.optString("name")
        val redirectParams = params.optString("params")
        val downloadTrack = params.optJSONObject("download_track")

        when (type) {

            "login" -> {
                callback?.isLoggedIn()
            }

            "jumpauthid" -> {
                val status = callback?.isShareEnabled()

                    // Saves callbackName even when it is empty, in which case a later
                    // flushPendingCall finds nothing to call.
                    activity.moveTaskToBack(true)
                    pendingCallHandler = callbackName

            }

        }
    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    @Throws(RemoteException::class, JSONException::class)
    fun getDevice(event: Any?): Any {

        // When the callback gives an empty or absent value, getAndSaveDevices falls back to the
        // last stored device string.
        val resultDevice = callback?.getShareUrl()?:""

        Log.d(TAG," getDevice device:"+resultDevice+" ")
        val result = UserInfoHelper.getAndSaveDevices(activity, resultDevice)


        // Throws JSONException when the string is not a JSON object, for example when nothing has
        // been stored yet.
        return   JSONObject(result)
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    @Throws(RemoteException::class, JSONException::class)
    fun getUser(event: Any?): Any {
        val resultUser = callback?.getShareTitle()?:""
        Log.d(TAG,"getUser user:"+resultUser+" ")
        val result = UserInfoHelper.getAndSaveUserInfo(activity, resultUser)
        return  JSONObject(result)
    }

    /**
     * 将应用退到后台
     */
    @JavascriptInterface
    @Throws(RemoteException::class)
    fun closeAppFloatProcess(event: Any?) {
        activity.moveTaskToBack(true)
        callback?.share()
    }

    /**
     * 一键捷径
     */
    @JavascriptInterface
    @Throws(RemoteException::class)
    fun shortPinCut(event: Any?) {
        actionListener?.perform()
    }

    /**
     * 杀死游戏进程
     */
    @JavascriptInterface
    fun killGameProcess() {
        // Skips finish if the activity is already finishing, then kills the current process in
        // either case.
        if (!activity.isFinishing) {
            activity.finish()
        }
        Process.killProcess(Process.myPid())
    }

    @JavascriptInterface
    fun killGameProcess(event: Any?) {
        // Overload for page calls that pass an event; the event is ignored.
        killGameProcess()
    }

    /**
     * 工具方法：将传入的 event 转换为 JSONObject
     */
    private fun parseJson(event: Any?): JSONObject? {
        // Accepts any object whose toString text is valid JSON; parse errors are printed and yield
        // null.
        if (event == null) return null
        return try {
            JSONObject(event.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
