/*
 * Exposes native methods to JavaScript running in a WebView: each @JavascriptInterface method can
 * be called from page script, and most return JSON text or the strings "true"/"false", or hand
 * work to SDK singletons such as CallbackHolder, GameSDKApi, AppLauncher and LoginManager. The
 * bridge holds an Activity and an optional Dialog, and close-type calls dismiss the dialog when
 * there is one and otherwise finish the activity. A WebView is attached later through
 * attachWebView and is used only by webviewGoBack. Bridge calls arrive on a WebView background
 * thread, so methods that build dialogs, toasts or navigation post to the UI thread with
 * runOnUiThread. Many methods only write a log line or return a fixed value.
 */
package app.webbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import game.sdk.GameConfig2;
import game.sdk.GameSDKApi;
import com.game.sdk.dialog.SafeDialog;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.PhoneInfoUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.model.CpTokenResponse;
import app.sdk.login.Logger;
import app.sdk.login.PayStatus;
import sdk.core.AppLauncher;
import sdk.core.GameHttpClient;
import sdk.core.LoginExpiredDialog;
import sdk.core.Messages;
import sdk.core.SdkUtil;
import sdk.core.SignatureUtil;
import sdk.core.CallbackHolder;
import sdk.core.ToastUtil;
import sdk.logic.LoginManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 桥接到js上的本地方法
 */

public class JsBridge {

    /**
     * Used by most methods. Only getPackageInfo and showToast check it for null before using it.
     */
    public Activity activity;
    /**
     * Optional. When it is non-null, close requests dismiss it instead of finishing the activity.
     */
    public Dialog dialog;
    /**
     * Set by attachWebView, not by the constructor. It stays null until then, and webviewGoBack
     * does nothing while it is null.
     */
    public WebView webView;




    /**
     * Leaves webView unset. Callers attach the view separately once it exists.
     */
    public JsBridge(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final boolean hasDialog() {
        return dialog != null;
    }

    /**
     * Checks for null itself, so close paths can call it right after hasDialog without another
     * check.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the view, then runs initDownload, which only writes a log line.
     */
    public void attachWebView(WebView webView) {
        this.webView = webView;
        initDownload();
    }

    public final void initDownload() {
        Logger.getInstance().log("ix_log", "initDownload" );
    }

    /**
     * Collects the token, user name and user id from CallbackHolder's listener, the network
     * environment and IMEI from its callback, brand and model from PhoneInfoUtils, plus fixed
     * flags. It then lets GameHttpClient.addCommonParams add its keys to the same object. If a put
     * throws, filling stops at that key and the partial object is still returned as text.
     */
    @JavascriptInterface
    public String getBaseData() {
        JSONObject json = new JSONObject();

        try {
            json.put("token", CallbackHolder.getInstance().getListener().getToken());
            json.put("username", CallbackHolder.getInstance().getListener().getUsername());
            json.put("gameUserid", GameConfig2.accountState.userId);
            json.put("netEnv", CallbackHolder.getInstance().getCallback().getNetEnv());

            json.put("userid", CallbackHolder.getInstance().getListener().getUserId());
            json.put("phoneSupplier", PhoneInfoUtils.Companion.getLazyInstance().getBrand());
            json.put("phoneModel", PhoneInfoUtils.Companion.getLazyInstance().getModel());
            json.put("phoneOS", "android");
            json.put("imeil",CallbackHolder.getInstance().getCallback().getImei());
            json.put("phoneOSVer", Build.VERSION.RELEASE);
            json.put("isAutoLogin", "no");
            json.put("closeStatus",GameConfig2.timeout);
            json.put("sdkDevice","8");

            GameHttpClient.addCommonParams(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 不输出json内容，避免token进入日志
        Logger.getInstance().log("ix_log", "getBaseData");
        return json.toString();
    }

    /**
     * Always returns null.
     */
    @JavascriptInterface
    public JSONObject getGIOBaseData() {
        return null;
    }


    /**
     * Returns an empty string rather than JSON when no activity is held. The package name is
     * stored before the version lookup, so if getPackageInfo throws, the exception is swallowed
     * and the result holds packageName alone.
     */
    @JavascriptInterface
    public String getPackageInfo() {
        JSONObject json = new JSONObject();
        if (activity == null) {
            return "";
        }
        try {
            PackageInfo info;
            String packageName = activity.getPackageName();
            // Concatenating with "" turns a null value into the text null, so every value is
            // stored as a string.
            json.put("packageName", "" + packageName);
            info = activity.getPackageManager().getPackageInfo(packageName, 0);
            json.put("versionCode", "" + info.versionCode);
            json.put("versionName", "" + info.versionName);
        } catch (Exception e) {
        }
        return json.toString();
    }

    /**
     * Returns GameConfig2.channel unchanged after logging it.
     */
    @JavascriptInterface
    public String getRechargeParams() {
        Logger.getInstance().log("ix_log", "payParams = "+GameConfig2.channel);
        return GameConfig2.channel;
    }

    /**
     * Copies the text with a clipboard class chosen by SDK level, then shows
     * Messages.copySuccessMsg as a toast.
     */
    @JavascriptInterface
    public void onClipboard(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
        }

        ToastUtil.showToast(activity, Messages.copySuccessMsg);

    }

    /**
     * Returns an empty string after logging.
     */
    @JavascriptInterface
    public String getRedPointState() {
        Logger.getInstance().log("ix_log", "getRedPointState");
        return "";
    }
    /**
     * Answers {"status":true} when SdkUtil.getCacheDirPath is not on external storage, and
     * {"status":false} when it is.
     */
    @JavascriptInterface
    public String hasPermission() {
        JSONObject result = new JSONObject();
        boolean external = SdkUtil.isExternalStorageDir(SdkUtil.getCacheDirPath());
        if(!external) {
            try {
                result.put("status", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                result.put("status", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }
    /**
     * Always answers {"status":false}, whatever the device state.
     */
    @JavascriptInterface
    public String newHasPermission() {
        JSONObject result = new JSONObject();
        try {
            result.put("status", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }
    @JavascriptInterface
    public void changeWebTitle(String title) {
        Logger.getInstance().log("ix_log", "changeWebTitle");
    }
    /**
     * Forwards the type to pageTypeListener. When no listener is set, the call is dropped.
     */
    @JavascriptInterface
    public void setWebPageType(int type) {
        if(pageTypeListener != null) {
            pageTypeListener.onPageTypeChanged(type);
        }
    }
    /**
     * Assigned directly by the host. While it is null, page type changes are ignored.
     */
    public PageTypeListener pageTypeListener;

    public interface PageTypeListener {
        void onPageTypeChanged(int type);
    }
    @JavascriptInterface
    public void onChangeUserAvatar() {
    }

    /**
     * Closes the dialog when one was given, otherwise the whole activity. It runs on the calling
     * thread and is not posted to the UI thread.
     */
    @JavascriptInterface
    public void onCloseView() {
        if (hasDialog()) {
            dismissDialog();
        } else {
            activity.finish();
        }
    }

    /**
     * Expects {"type":...,"value":...}. isNull is true for missing keys as well as JSON null, so
     * both become empty strings. "wechat" and "qq" pass value to the matching AppLauncher method,
     * "phone" only logs, and any other type does nothing. Malformed JSON is caught and printed.
     */
    @JavascriptInterface
    public void onCustomerService(String jsonString) {
        Logger.getInstance().log("ix_log", "onCustomerService jsonString==" + jsonString);
        try {
            JSONObject json = new JSONObject(jsonString);
            String type = json.isNull("type") ? "" : json.getString("type");
            String value = json.isNull("value") ? "" : json.getString("value");
            if ("wechat".equals(type)) {
                AppLauncher.openWechat(activity, value);
            } else if ("phone".equals(type)) {
                Logger.getInstance().log("ix_log", "没有手机号这个模块");
            } else if ("qq".equals(type)) {
                AppLauncher.openQq(activity, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onHandleTip(String jsontring) {
        Logger.getInstance().log("ix_log", "onHandleTip jsonString==" + jsontring);
    }

    /**
     * Returns GameSDKApi's landscape flag as a boolean.
     */
    @JavascriptInterface
    public boolean getGameScreenState() {
        return GameSDKApi.getInstance().isLandscape();
    }

    /**
     * Returns SignatureUtil.getSelfSignatureSha1 for the held activity and also writes the value
     * to logcat at error level.
     */
    @JavascriptInterface
    public String getsignSHA1String() {
        String app_signaturesSHAX = SignatureUtil.getSelfSignatureSha1(activity);
        Log.e("sign_value sha1", "" + app_signaturesSHAX);
        return app_signaturesSHAX;
    }

    /**
     * Same as getsignSHA1String, but for the given package name through
     * SignatureUtil.getSignatureSha1.
     */
    @JavascriptInterface
    public String getsignSHA1String_pack(String packageName) {
        String app_signaturesSHAX = SignatureUtil.getSignatureSha1(activity,packageName);
        Log.e("sign_value sha1", "getsignMD5String_pack   " + app_signaturesSHAX);
        return app_signaturesSHAX;
    }

    /**
     * The MD5 variants below mirror the SHA-1 pair: the first uses the held activity's own
     * package, the second uses the package named by the page.
     */
    @JavascriptInterface
    public String getsignMD5String() {
        String app_signaturesSHAX = SignatureUtil.getSelfSignatureMd5(activity);
        Log.e("sign_value", "" + app_signaturesSHAX);
        return app_signaturesSHAX;
    }

    @JavascriptInterface
    public String getsignMD5String_pack(String packageName) {
        String app_signaturesSHAX = SignatureUtil.getSignatureMd5(activity,packageName);
        Log.e("sign_value", "getsignMD5String_pack   " + app_signaturesSHAX);
        return app_signaturesSHAX;
    }

    /**
     * The empty-string prefix turns a null argument into the text null before it is written to
     * logcat.
     */
    @JavascriptInterface
    public void invoke_android_log(String text) {
        Log.e("ix_log", "" +text);
    }

    @JavascriptInterface
    public void hideRedPoint() {
        Logger.getInstance().log("ix_log", "hideRedPoint");
    }

    /**
     * Shows a non-cancelable alert with the page's text and one confirm button, built inside
     * runOnUiThread. Confirming dismisses the alert, then closes the bridge dialog or finishes the
     * activity. After that it asks LoginExpiredDialog to show its tip on GameSDKApi.getActivity(),
     * which is looked up separately from the held activity.
     */
    @JavascriptInterface
    public void exitGame(final String text) {
        //退出游戏的提示
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(""+text)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // Reports the click to VdsAgent before the click is handled.
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                if (hasDialog()) {
                                    dismissDialog();
                                } else {
                                    activity.finish();
                                }
                                LoginExpiredDialog.showExpiredTip(GameSDKApi.getActivity());
                            }
                        })
                        .setCancelable(false);
                // show() returns the AlertDialog, which is then handed to VdsAgent together with
                // its builder.
                AlertDialog alert = builder.show();
                VdsAgent.showAlertDialogBuilder(builder, alert);
            }
        });
    }

    /**
     * Runs the same close-then-tip sequence as confirming exitGame, but without asking and without
     * posting to the UI thread.
     */
    @JavascriptInterface
    public void exitGame_now(String text) {
        if(hasDialog()){
            dismissDialog();
        }else{
            activity.finish();
        }
        LoginExpiredDialog.showExpiredTip(GameSDKApi.getActivity());
    }

    @JavascriptInterface
    public void onTabClick(String jsonStr) {
        Logger.getInstance().log("ix_log", "onTabClick,jsonStr:"+jsonStr);
    }

    /**
     * The string is wrapped in a File, so it is used as a path. The two share methods that follow
     * pass the raw string instead.
     */
    @JavascriptInterface
    public void shareToTimeLine(String imageUrl) {
        AppLauncher.shareToTimeLine(activity, new File(imageUrl));
    }

    @JavascriptInterface
    public void shareToWxFriend(String imageUrl) {
        AppLauncher.shareToWxFriend(activity, imageUrl);
    }

    @JavascriptInterface
    public void shareToQQFriend(String imageUrl) {
        AppLauncher.shareToQqFriend(activity, imageUrl);
    }

    /**
     * Always returns 0 and starts no download.
     */
    @JavascriptInterface
    public long gotoDownload(String url,String key,String name){
        return 0;
    }

    /**
     * Returns a fixed string constant.
     */
    @JavascriptInterface
    public String getBuildLastTime() {
        return "202307031453";
    }

    /**
     * Like many bridge methods from here on, it only logs its name and has no other effect.
     */
    @JavascriptInterface
    public void setFloatBallShowStatus() {
        Logger.getInstance().log("ix_log", "setFloatBallShowStatus");
    }

    @JavascriptInterface
    public void openClickToolDialog(String json) {
        Logger.getInstance().log("ix_log", "openClickToolDialog");
    }

    @JavascriptInterface
    public void clear_token() {
        Logger.getInstance().log("ix_log", "clear_token");
    }

    @JavascriptInterface
    public void chartScreenState(boolean isEventMessage) {
        Logger.getInstance().log("ix_log", "chartScreenState");
    }

    @JavascriptInterface
    public void onDestroyClickTool() {
        Logger.getInstance().log("ix_log", "onDestroyClickTool");
    }

    @JavascriptInterface
    public void callShareQQ() {
        Logger.getInstance().log("ix_log", "callShareQQ");
    }

    @JavascriptInterface
    public void callShareWX() {
        Logger.getInstance().log("ix_log", "callShareWX");
    }

    @JavascriptInterface
    public void setDownSource(int site) {
        Logger.getInstance().log("ix_log", "setDownSource,site = "+site);
    }

    /**
     * Always returns false after logging.
     */
    @JavascriptInterface
    public boolean getChartScreenState() {
        Logger.getInstance().log("ix_log", "getChartScreenState");
        return false;
    }

    /**
     * Always returns null after logging.
     */
    @JavascriptInterface
    public String getPlanJson() {
        Logger.getInstance().log("ix_log", "getPlanJson");
        return null;
    }

    @JavascriptInterface
    public void jumpWikipediaWebActivity(String url, String title, String type, String extra) {
        Logger.getInstance().log("ix_log", "jumpWikipediaWebActivity");
    }

    @JavascriptInterface
    public void showClickToolFloat(String text, int x, int y) {
        Logger.getInstance().log("ix_log", "showClickToolFloat");
    }

    /**
     * Recognises seven event names and logs each one a second time under ix_log. Any other name is
     * logged only once, by the first line.
     */
    @JavascriptInterface
    public void userEven(String text) {
        Logger.getInstance().log("ix_log", "userEven text=="+text);
        if("packages".equals(text)){
            Logger.getInstance().log("ix_log", "packages");
        }else if("pay".equals(text)){
            Logger.getInstance().log("ix_log", "pay");
        }else if("floatball".equals(text)){
            Logger.getInstance().log("ix_log", "floatball");
        }else if("account".equals(text)){
            Logger.getInstance().log("ix_log", "account");
        }else if("message".equals(text)){
            Logger.getInstance().log("ix_log", "message");
        }else if("strategy".equals(text)){
            Logger.getInstance().log("ix_log", "strategy");
        }else if("service".equals(text)){
            Logger.getInstance().log("ix_log", "service");
        }
    }

    @JavascriptInterface
    public void jumpAppMessageCenter() {
        Logger.getInstance().log("ix_log", "jumpAppMessageCenter");
    }

    /**
     * Always returns 0.
     */
    @JavascriptInterface
    public int getUnreadCount() {
        return 0;
    }

    @JavascriptInterface
    public void setDisturbStatus(boolean isEventMessage) {
        Logger.getInstance().log("ix_log", "setDisturbStatus");
    }

    /**
     * Always returns false, as does getEnterRoomStatus.
     */
    @JavascriptInterface
    public boolean getDisturbStatus() {
        return false;
    }

    @JavascriptInterface
    public boolean getEnterRoomStatus() {
        return false;
    }

    /**
     * Always returns the fixed string "1".
     */
    @JavascriptInterface
    public String chec_provider() {
        return "1";
    }

    @JavascriptInterface
    public void chec_provider_self_toast() {
        Logger.getInstance().log("ix_log", "chec_provider_self_toast");
    }

    @JavascriptInterface
    public void downloadApk() {
        Logger.getInstance().log("ix_log", "downloadApk");
    }

    @JavascriptInterface
    public void installApk() {
        Logger.getInstance().log("ix_log", "installApk");
    }

    @JavascriptInterface
    public void cancelApk() {
        Logger.getInstance().log("ix_log", "cancelApk");
    }

    @JavascriptInterface
    public void collectUserEventWithJson(String json) {
        Logger.getInstance().log("ix_log", "collectUserEventWithJson");
    }

    @JavascriptInterface
    public void addChoiceVideo(boolean isEventMessage) {
        Logger.getInstance().log("ix_log", "addChoiceVideo");
    }

    @JavascriptInterface
    public void selectFileSuccess() {
        Logger.getInstance().log("ix_log", "selectFileSuccess");
    }

    /**
     * This method and getDownloadProcess4Url always return an empty string.
     */
    @JavascriptInterface
    public String checkDownloadStatus() {
        return "";
    }

    @JavascriptInterface
    public String getDownloadProcess4Url(String url) {
        return "";
    }


    /**
     * Ends the current process at once by its own pid, so no code after this call and no activity
     * lifecycle callback runs.
     */
    @JavascriptInterface
    public void killGameProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Answers with the strings "true" or "false" rather than a boolean, like the other
     * availability checks here.
     */
    @JavascriptInterface
    public String isAppAvailable(String pkg) {
        if(AppLauncher.isAppAvailable(activity,pkg)){
            return "true";
        }else{
            return "false";
        }
    }

    /**
     * Always returns "false".
     */
    @JavascriptInterface
    public String isYiYuanAvailable() {
        return "false";
    }

    /**
     * Parses an intent: URI, launches it from the held activity, and catches and prints any parse
     * or launch failure, such as ActivityNotFoundException.
     */
    @JavascriptInterface
    public void leaveWebview(String url) {
        Log.e("yiyuan", "leaveWebview: "+url );
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Adding CATEGORY_BROWSABLE and clearing the component and selector means the URI
            // cannot name an explicit target class. The intent is resolved from its action, data
            // and categories only.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses AppLauncher.isPackageContained, a different check from isAppAvailable above, and
     * returns its result as text.
     */
    @JavascriptInterface
    public String isContainsPackageName(String pkg) {
        if(AppLauncher.isPackageContained(activity,pkg)){
            return "true";
        }else{
            return "false";
        }
    }

    /**
     * Runs the same check as isContainsPackageName, but against one fixed package name.
     */
    @JavascriptInterface
    public String isGuardianAvailable() {
        if(AppLauncher.isPackageContained(activity,"com.dalsalor.guardian")){
            return "true";
        }else{
            return "false";
        }
    }

    @JavascriptInterface
    public void openApp(String pkg) {
        AppLauncher.openApp(activity,pkg);
    }

    @JavascriptInterface
    public void openAppActivity(String pkg, String activityName) {
        AppLauncher.openAppActivity(activity,pkg, activityName);
    }

    /**
     * Sets FloatWebDialog.antiAddictionShown before posting, so the flag is already true when
     * LoginManager.onLoginStatus runs on the UI thread with status 1.
     */
    @JavascriptInterface
    public void antiAddiction() {
        Logger.getInstance().log("ix_log", "antiAddiction is call");
        FloatWebDialog.antiAddictionShown = true;
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        LoginManager.getInstance().onLoginStatus(getActivityOf(JsBridge.this), 1);
                    }
                }
        );
    }

    /**
     * Parses a CpTokenResponse. Code 0 passes getCpToken to emptyCallback.onSuccess, and any other
     * code passes message to onFail. Any exception in parsing or in either callback lands in the
     * catch and calls onFail with a fixed message, so onFail can follow an onSuccess that threw.
     */
    @JavascriptInterface
    public void changeAntiAddiction(String json) {
        Logger.getInstance().log("ix_log", "changeAntiAddiction = " + json);
        try {
            CpTokenResponse response = CpTokenResponse.fromJson(json);
            if (response.code != 0) {
                GameSDKApi.emptyCallback.onFail(response.message);
            } else {
                GameSDKApi.emptyCallback.onSuccess(response.getCpToken());
            }
        } catch (Exception e) {
            GameSDKApi.emptyCallback.onFail("未知错误");
            e.printStackTrace();
        }
    }

    /**
     * Ignored when GameSDKApi.listener is null. Status text maps to a PayStatus code: "0"→1,
     * "1"→2, "2"→3, "3"→5. For example, status "3" with order "A1" sends PayStatus(5, "A1"). Any
     * other string sends nothing, and a null status makes the String switch throw
     * NullPointerException.
     */
    @JavascriptInterface
    public void onPayStatusChange(String order, String status) {
        Log.e("ix_log", "onPayStatusChange() called with: order = [" + order + "], status = [" + status + "]");
        if(GameSDKApi.listener != null) {
            switch(status) {
                case "0":
                    GameSDKApi.listener.onPayStatusChanged(new PayStatus(1, order));
                    break;
                case "1":
                    GameSDKApi.listener.onPayStatusChanged(new PayStatus(2, order));
                    break;
                case "2":
                    GameSDKApi.listener.onPayStatusChanged(new PayStatus(3, order));
                    break;
                case "3":
                    GameSDKApi.listener.onPayStatusChanged(new PayStatus(5, order));
                    break;
            }
        }
    }

    /**
     * Passes the JSON to SafeDialog.showPopup on the calling thread.
     */
    @JavascriptInterface
    public void showSafetyDialog(String json) {
        SafeDialog.showPopup(activity, json);
    }

    /**
     * Returns silently when there is no activity. Otherwise it hops to the UI thread and creates a
     * Handler there, which binds to that thread's looper, then shows a long toast 100 ms later.
     */
    @JavascriptInterface
    public void showToast(final String message) {
        if(activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(getActivityOf(JsBridge.this), message, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }, 100);
            }
        });
    }

    /**
     * The sub-account id is only logged. On the UI thread, removeService(false) runs first, then
     * the dialog is dismissed or the activity finished.
     */
    @JavascriptInterface
    public void loginOut(final int defaultSubAccountId) {
        Log.e("TAG", "defaultSubAccountId:" + defaultSubAccountId);
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        GameSDKApi.getInstance().removeService(false);

                        if (hasDialog()) {
                            dismissDialog();
                        } else {
                            getActivityOf(JsBridge.this).finish();
                        }
                    }
                }
        );
    }

    /**
     * optString turns missing keys into empty strings, and only a transparent value equal to
     * "true" gives a transparent background. The finishing check and the UI-thread post use
     * GameSDKApi.getActivity(), while the dialog opens on the held activity. It passes false as
     * the last showInstance argument, where jumpNewFullWebView passes true. Invalid JSON is caught
     * and printed.
     */
    @JavascriptInterface
    public void jumpWebViewTrans(String json) {
        try {

            final JSONObject jsonObj = new JSONObject(json);
            String orientation = jsonObj.optString("isLand");
            final String jumpUrl = jsonObj.optString("jumpUrl");
            String transparent = jsonObj.optString("transparent");
            boolean b = "true".equals(transparent);
            final Settings settings = Settings.create().orientation(orientation).setBackgroundTransparent(b).isCenter("false");
            if (!GameSDKApi.getActivity().isFinishing())
                GameSDKApi.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatWebDialog.showInstance(getActivityOf(JsBridge.this), "" + jumpUrl, settings,false);
                    }
                });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses GameSDKApi.getActivity() for the finishing check, the post and the dialog owner, not
     * the held activity. If that activity is finishing, nothing happens.
     */
    @JavascriptInterface
    public void jumpNewFullWebView(String url, final String orientation) {
        final String jumpUrl = url;
        if (!GameSDKApi.getActivity().isFinishing())
            GameSDKApi.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Settings settings1 = Settings.create().orientation(orientation).isCenter("false");
                    FloatWebDialog.showInstance(GameSDKApi.getActivity(), "" + jumpUrl, settings1,true);
                }
            });
    }

    // 返回该桥接对象持有的Activity
    public static Activity getActivityOf(JsBridge jsBridge) {
        return jsBridge.activity;
    }

    /**
     * Static wrappers around hasDialog and dismissDialog that take the bridge as an argument, like
     * getActivityOf.
     */
    public static boolean hasDialogOf(JsBridge jsBridge) {
        return jsBridge.hasDialog();
    }

    public static void dismissDialogOf(JsBridge jsBridge) {
        jsBridge.dismissDialog();
    }

    /**
     * The check runs on the UI thread, where WebView methods must be called. It does nothing when
     * no WebView is attached or there is no history to go back to.
     */
    @JavascriptInterface
    public void webviewGoBack() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

}
