/*
 * Implements SdkDelegate by forwarding game requests (init, login, role creation, game info,
 * level, pay) to YYReleaseSDK. It answers the applet's callback when the SDK reports back. Each
 * request first stores its applet callback in the field for its kind, replacing any earlier one,
 * then the shared callbackListener turns SDK results into JSON for that field. Init takes two
 * steps: initInMainProcess asks the main process for base info through "sdkInit", which
 * AppletCallHandler answers. initGame then stores that base info under the gameId and initialises
 * the SDK. SDK errors carry a code that dispatchError maps to the callback to fail.
 */
package app.sdk.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.dalsalor.yiyuan.utils.GsonUtils;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.YYReleaseSDK;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;

import app.sdk.delegate.SdkDelegate;
import sdk.core.FinAppBridge;
import app.sdk.login.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

public class GameSdkAdapter implements SdkDelegate {

    /**
     * These fields hold the latest applet callback of each kind and stay null until the matching
     * request arrives.
     */
    public com.syvonix.lib.applet.interfaces.ICallback initCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback loginCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback createRoleCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback setGameInfoCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback levelUpdateCallback = null;
    public com.syvonix.lib.applet.interfaces.ICallback payCallback = null;

    /**
     * One listener serves all requests; each result answers through the callback field stored by
     * the latest request of its kind.
     */
    @SuppressLint("LongLogTag")
    public final com.dralato.release.boxlibrary.sdk.ICallback callbackListener = new com.dralato.release.boxlibrary.sdk.ICallback() {

        // 初始化-成功
        @Override
        public void initSuccess() {
            // Init success carries an empty JSON object.
            getInitCallback(GameSdkAdapter.this).onSuccess(new JSONObject());
        }

        // 登录-成功
        @Override
        public void loginSuccess(UserInfoModel userInfoModel) {
            // The user model goes through Gson and back into org.json so the applet receives a
            // JSONObject; a parse failure calls onFail with no payload.
            String json = GsonUtils.Companion.toJson(userInfoModel);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                getLoginCallback(GameSdkAdapter.this).onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                getLoginCallback(GameSdkAdapter.this).onFail();
            }
        }

        // 切换账号-成功
        @Override
        public void logoutSuccess() {

        }

        // 退出-成功
        @Override
        public void exitSuccess() {

        }

        // 支付-成功
        @Override
        public void paySuccess(String orderId) {
            JSONObject jsonObject;
            try {
                // orderId is parsed as JSON object text and gets an orderId key added. When it
                // does not parse, the pay callback still gets success, with only the orderId key.
                jsonObject = new JSONObject(orderId);
                jsonObject.put("orderId", orderId);
                getPayCallback(GameSdkAdapter.this).onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                getPayCallback(GameSdkAdapter.this).onSuccess(new JSONObject(Collections.singletonMap("orderId", orderId)));
            }
        }

        // 上报数据
        @Override
        public void setGameInfoSuccess(String loginTime) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject();
                // Login time goes under "loginTime"; if building the object throws, success is
                // still reported with an empty object.
                jsonObject.put("loginTime", loginTime);
                getSetGameInfoCallback(GameSdkAdapter.this).onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                getSetGameInfoCallback(GameSdkAdapter.this).onSuccess(new JSONObject());
            }
        }

        // 角色创建
        @Override
        public void createRoleSuccess() {
            // Role creation success carries an empty JSON object.
            getCreateRoleCallback(GameSdkAdapter.this).onSuccess(new JSONObject());
        }

        // 异常
        @Override
        public void onError(int code, String msg) {
            // The message goes under "errorMsg", and the code picks the callback to fail through
            // dispatchError.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errorMsg", msg);
                forwardError(GameSdkAdapter.this, code, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                forwardError(GameSdkAdapter.this, code, new JSONObject());
            }
        }

    };

    /**
     * Static wrapper called from the main-process response to run initGame on this adapter.
     */
    public static void doSdkInit(GameSdkAdapter adapter, Activity activity, int gameId, String ygAppId, String result) {
        adapter.initGame(activity, gameId, ygAppId, result);
    }

    public static com.syvonix.lib.applet.interfaces.ICallback getInitCallback(GameSdkAdapter adapter) {
        return adapter.initCallback;
    }

    public static com.syvonix.lib.applet.interfaces.ICallback getLoginCallback(GameSdkAdapter adapter) {
        return adapter.loginCallback;
    }

    public static com.syvonix.lib.applet.interfaces.ICallback getSetGameInfoCallback(GameSdkAdapter adapter) {
        return adapter.setGameInfoCallback;
    }

    public static com.syvonix.lib.applet.interfaces.ICallback getCreateRoleCallback(GameSdkAdapter adapter) {
        return adapter.createRoleCallback;
    }

    public static com.syvonix.lib.applet.interfaces.ICallback getPayCallback(GameSdkAdapter adapter) {
        return adapter.payCallback;
    }

    /**
     * Static wrapper used by callbackListener to reach dispatchError.
     */
    public static void forwardError(GameSdkAdapter adapter, int code, JSONObject params) {
        adapter.dispatchError(code, params);
    }

    /**
     * 提交游戏数据
     */
    @Override
    public void enterGame(Activity activity, int gameID, String sageInfo, com.syvonix.lib.applet.interfaces.ICallback callBack) {
        // Result returns through setGameInfoSuccess; the false flag passes straight to
        // setGameInfo.
        this.setGameInfoCallback = callBack;

        // sageInfo is JSON text mapped onto GameInfo.
        GameInfo gameInfo = GsonUtils.Companion.fromJson(sageInfo, GameInfo.class);
        YYReleaseSDK.getInstance().setGameInfo(activity, gameID, gameInfo, false, callbackListener);
    }

    @Override
    public void createRole2(Activity activity, int gameID, String sageInfo, com.syvonix.lib.applet.interfaces.ICallback callBack) {
        this.createRoleCallback = callBack;

        GameInfo gameInfo = GsonUtils.Companion.fromJson(sageInfo, GameInfo.class);
        // Result returns through createRoleSuccess or onError with code 4.
        YYReleaseSDK.getInstance().createRole(activity, gameID, gameInfo, callbackListener);
    }

    @Override
    public void init(Activity activity, int gameId, String finClipKey, com.syvonix.lib.applet.interfaces.ICallback callBack) {
        // Stored before the main-process call because both its success path (via initGame) and its
        // failure path read this field.
        initCallback = callBack;

        initInMainProcess(activity, gameId, finClipKey);
    }

    @Override
    public void login(Activity activity, int gameID, com.syvonix.lib.applet.interfaces.ICallback callBack) {
        // Result returns through loginSuccess or onError with code 2.
        loginCallback = callBack;

        // 调用SDK登录
        YYReleaseSDK.getInstance().sdkLogin(activity, gameID, callbackListener);
    }

    @Override
    public void levelUpgrade(Activity activity, int gameID, String sageInfo, com.syvonix.lib.applet.interfaces.ICallback callBack) {
        this.levelUpdateCallback = callBack;

        GameInfo gameInfo = GsonUtils.Companion.fromJson(sageInfo, GameInfo.class);
        // levelUpdate gets no listener here; levelUpdateCallback is used only by dispatchError for
        // code 5.
        YYReleaseSDK.getInstance().levelUpdate(activity, gameID, gameInfo);
    }

    @Override
    public void pay(Activity activity, int gameID, String orderInfo, String productId, final com.syvonix.lib.applet.interfaces.ICallback callBack) {
        this.payCallback = callBack;

        // 调取支付
        GameInfo gameInfo = GsonUtils.Companion.fromJson(orderInfo, GameInfo.class);
        // The same orderInfo JSON is mapped twice, once into GameInfo and once into GamePayInfo;
        // Gson fills each from the fields that class declares.
        GamePayInfo gamePayInfo = GsonUtils.Companion.fromJson(orderInfo, GamePayInfo.class);
        YYReleaseSDK.getInstance().doPay(activity, gameID, gameInfo, gamePayInfo, callbackListener);
    }

    /**
     * ygAppId receives the finClipKey passed to init.
     */
    public final void initInMainProcess(Activity activity, int gameId, String ygAppId) {
        JSONObject params = new JSONObject();
        try {
            params.put("gameId", gameId);
            params.put("ygAppId", ygAppId);

            // AppletCallHandler handles "sdkInit" in the main process and replies with the stored
            // base info JSON or an error.
            FinAppProcessClient.INSTANCE.getAppletProcessApiManager().callInMainProcess("sdkInit", params.toString(),
                    new FinCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Switches to the activity's UI thread before initGame runs.
                            activity.runOnUiThread(() -> doSdkInit(GameSdkAdapter.this, activity, gameId, ygAppId, result));
                        }

                        // Errors from the main process fail initCallback with the error message.
                        @Override
                        public void onError(int errCode, String errMsg) {
                            activity.runOnUiThread(() -> initCallback.onFail(new JSONObject(Collections.singletonMap("errorMsg", errMsg))));
                        }

                        @Override
                        public void onProgress(int complete, String message) {

                        }
                    });
        } catch (JSONException e) {
            // If building params fails, no request is sent and the init callback gets no answer.
            e.printStackTrace();
        }
    }

    public final void initGame(Activity activity, int gameId, String ygAppId, String result) {
        // result is the Gson JSON of the bean from AppletCallHandler; gameId and appId are added
        // here because setBaseInfo does not set them.
        BoxBaseInfoBean data = GsonUtils.Companion.fromJson(result, BoxBaseInfoBean.class);
        if (data != null) {
            data.setGameId(gameId);
            data.setAppId(ygAppId);
            // Stores the completed bean under this gameId in this process before the SDK
            // initialises.
            GetBaseInfoUtils.getInstance(gameId).setBoxBaseInfo(data);

            // The SDK reports back through initSuccess or through onError with code 1.
            YYReleaseSDK.getInstance().sdkInit(activity, gameId, callbackListener);
            // 注册主进程的回调监听
            FinAppBridge.registerMainProcessHandler(activity);
        } else {
            // A null bean, for instance from result text "null", fails init with an empty object.
            initCallback.onFail(new JSONObject());
            Logger.getInstance().log("----FinClipDemoListener----", "初始化失败,bean为空");
        }
    }

    public final void dispatchError(int action, JSONObject params) {
        // Codes 1 to 5 map to init, login, pay, createRole and levelUpdate; other codes are
        // dropped, and setGameInfoCallback has no code.
        switch (action) {
            case 1:
                initCallback.onFail(params);
                break;
            case 2:
                loginCallback.onFail(params);
                break;
            case 3:
                payCallback.onFail(params);
                break;
            case 4:
                createRoleCallback.onFail(params);
                break;
            case 5:
                levelUpdateCallback.onFail(params);
                break;
        }
    }
}
