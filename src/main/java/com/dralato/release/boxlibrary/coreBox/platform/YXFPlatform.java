/*
 * Adapts the box library's platform interface to the GameSDKApi channel SDK. init reports success
 * to the game at once, hands device and account details from BaseInfoOptUtils to
 * GameSDKApi.initConfig, and registers or clears the logout listener. login, pay and the role
 * reports then call GameSDKApi and turn its callbacks into results on the calling service's
 * listeners. Login and payment both go through NetHandle: login hands it the channel user id, and
 * pay waits for it to return a sign before the payment parameters are sent. All role reports share
 * one builder that fills blanks with "-1", and curState records how far the lifecycle has got.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

import android.app.Activity;
import android.text.TextUtils;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.platform.BasePlatform;
import com.dralato.release.boxlibrary.sdk.platform.FunctionSupport;
import com.dralato.release.boxlibrary.sdk.service.CreateRoleService;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.dralato.release.boxlibrary.sdk.service.LevelUpdateService;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.service.OrderGenerateService;
import com.dralato.release.boxlibrary.sdk.service.SetGameInfoService;
import com.dralato.release.boxlibrary.sdk.util.SDKLog;

import game.sdk.GameSDKApi;
import app.model.Identity;
import app.model.SdkConfig;
import app.model.RoleInfo;
import app.sdk.login.LoginError;
import app.sdk.login.UserSession;
import app.sdk.login.VoidCallback;
import app.sdk.login.LoginListener;
import app.sdk.login.PayStatusListener;
import app.sdk.login.PayCallback;
import app.sdk.login.PayStatus;
import app.sdk.login.PayResult;
import sdk.core.ToastUtil;

import java.util.HashMap;

public class YXFPlatform extends BasePlatform {
    public static final String TAG = "YXFPlatform";
    /**
     * Lifecycle states, numbered in the order they are reached: EXIT is the starting value, init
     * moves to INIT and a successful login moves to LOGIN.
     */
    public static final int EXIT = 0;
    public static final int INIT = 1;
    public static final int LOGIN = 2;
    public int curState = EXIT;
    /**
     * Placeholder that getRoleInfoInstance writes into every role field that is null or empty, and
     * into all fields when no GameInfo is given.
     */
    public static final String NO_VALUE = "-1";

    @Override
    public void login(Activity mActivity, final LoginService.GameLoginListener gameLoginListener) {
        SDKLog.e(TAG, "Method->login");
        // Only the first activity is stored on the platform, and a later login does not replace
        // it; the SDK call below still uses the activity passed in.
        if (this.mActivity == null && mActivity != null) {
            this.mActivity = mActivity;
        }
        GameSDKApi.getInstance().login(mActivity, new LoginListener() {
            @Override
            public void loginError(LoginError loginError) {
                SDKLog.e(TAG, "Method->login->loginError->"
                        + loginError.message);
                // The failure text joins the channel's code and message with a hyphen, so code 3
                // with message "timeout" becomes "3-timeout".
                gameLoginListener.LoginFail(loginError.code + "-" + loginError.message);
            }

            @Override
            public void loginSuccess(UserSession s) {
                SDKLog.e(TAG, "Method->login->loginSuccess");
                // State moves to LOGIN as soon as the channel reports success, before
                // NetHandle.getuid runs; the game's listener gets its result from that call, not
                // from here.
                moveState(LOGIN);
                NetHandle.getuid(getAppId(), getPlatformId(), s.userId, gameLoginListener);
            }
        });
    }

    @Override
    public void init(Activity activity, InitService.GameInitListener gameInitListener, ICallback callback) {
        // Base initialisation runs first with the same activity, listener and callback; the steps
        // below use the inherited mCallback and mGameId.
        super.init(activity, gameInitListener, callback);
        SDKLog.e(TAG, "Method->init");
        // Success goes to the game before the channel SDK receives its configuration, and this
        // method has no path that reports failure.
        gameInitListener.initSuccess(false, null);
        setGameInterfaceBaseInfo();
        // FunctionSupport.supportLogOut decides whether the channel's logout events reach
        // mCallback through logOutListener.
        if (FunctionSupport.supportLogOut) {
            GameSDKApi.getInstance().setCallback(logOutListener);
        } else {
            // 清除之前注册的登出监听
            GameSDKApi.getInstance().setCallback(null);
        }
        moveState(INIT);
    }

    @Override
    public void pay(final Activity activity, GamePayInfo gamePayInfo, final String orderId, final GameInfo gameInfo, String s1s, final OrderGenerateService.OrderGenerateListener listener) {
        SDKLog.e(TAG, "Method->pay " + gamePayInfo.toString() + " "
                + gameInfo.toString() + " " + s1s + " " + orderId);
        // Amounts must be whole hundredths: if getMoney is not a multiple of 100, the order is
        // refused with a toast, a listener failure and error 8 on mCallback. For example "650"
        // leaves remainder 50 and is refused, while "600" passes. A non-numeric string makes
        // parseInt throw NumberFormatException before any callback runs.
        if (Integer.parseInt(gamePayInfo.getMoney()) % 100 != 0) {
            ToastUtil.showToast(activity, "不支持小数金额");
            listener.onFail("不支持小数金额");
            mCallback.onError(8, "PAY_JUST_FINISHED");
            return;
        }
        // The status listener is set statically on GameSDKApi on every pay call, before the sign
        // request, so it is in place when a payment result arrives.
        GameSDKApi.setListener(new PayStatusListener() {
            @Override
            public void onPayStatusChanged(PayStatus payStatus) {
                // Code 1 is the only success and 3 is reported as a cancel. Codes 2, 4 and 5
                // become failures carrying the code and message, and 0 goes to mCallback.onError
                // instead of the order listener. Any other code is ignored, so the listener then
                // hears nothing.
                switch (payStatus.getCode()) {
                    case 1:
                        listener.onSuccess("");
                        break;
                    case 3:
                        listener.onFail("PAY_CANCEL");
                        break;
                    case 0:
                        mCallback.onError(8, "PAY_JUST_FINISHED, code ="
                                + payStatus.getCode() + ",msg = "
                                + payStatus.getMessage());
                        break;
                    case 2:
                        listener.onFail("PAY_FAIL,code ="
                                + payStatus.getCode() + ",msg = "
                                + payStatus.getMessage());
                        break;
                    case 4:
                        listener.onFail("PAY_ERROR,code =" + payStatus.getCode()
                                + ",msg = " + payStatus.getMessage());
                        break;
                    case 5:
                        listener.onFail("PAY_OTHER,code =" + payStatus.getCode()
                                + ",msg = " + payStatus.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });
        // The amount sent on is getMoney divided by 100, so "600" becomes "6"; the check above
        // means no remainder is lost.
        final String money = String.valueOf(Integer.valueOf(gamePayInfo.getMoney()) / 100);
        // checkSign gets the app id, pid and user id from InitService.mUserInfoModel, along with
        // role, server, amount and order id. Payment parameters are sent only once a sign comes
        // back through OnGetSign.
        NetHandle.checkSign(mCallback, activity, InitService.mUserInfoModel.appId, InitService.mUserInfoModel.pid, gameInfo.getRoleId(), money, gameInfo.getServerId(), orderId, InitService.mUserInfoModel.id, new OnGetSign() {
            @Override
            public void get(final String sign) {
                // Parameters for GameSDKApi.trackEvent reuse the same money and server id that
                // were signed, put the game's order id under attach, and add the returned sign.
                HashMap<String, Object> mapPayParameters = new HashMap<>();
                mapPayParameters.put("roleId", gameInfo.getRoleId());
                mapPayParameters.put("money", money);
                mapPayParameters.put("serverId", gameInfo.getServerId());
                mapPayParameters
                        .put("productName", gamePayInfo.getProductName());
                mapPayParameters.put("productDesc", gamePayInfo.getProductId());
                mapPayParameters.put("attach", orderId);
                mapPayParameters.put("sign", sign);
                mapPayParameters.put("uId", InitService.mUserInfoModel.id);
                GameSDKApi.getInstance().trackEvent(activity, mapPayParameters);
            }
        });
    }

    @Override
    public void createRole(Activity activity, GameInfo gameInfo, final CreateRoleService.CreateRoleListener listener) {
        SDKLog.e(TAG, "Method->createRole " + gameInfo.toString());
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);
        // Reports the new role with type code 1; the channel's PayResult decides between onFail
        // with its message and onSuccess.
        GameSDKApi.getInstance().submitRoleInfo(activity, roleInfo, 1, new PayCallback() {
            @Override
            public void onError(PayResult payResult) {
                SDKLog.e(TAG, "Method->createRole error");
                listener.onFail(payResult.message);
            }

            @Override
            public void onSuccess(PayResult payResult) {
                SDKLog.e(TAG, "Method->createRole succ");
                listener.onSuccess();
            }
        });
    }

    @Override
    public void setGameInfo(Activity activity, GameInfo gameInfo, final SetGameInfoService.SetGameInfoListener listener) {
        SDKLog.e(TAG, "Method->setGameInfo ");
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);
        // Same report as createRole, sent with type code 3.
        GameSDKApi.getInstance().submitRoleInfo(activity, roleInfo, 3, new PayCallback() {
            @Override
            public void onError(PayResult payResult) {
                SDKLog.e(TAG, "Method->setGameInfo error");
                listener.onFail(payResult.message);
            }

            @Override
            public void onSuccess(PayResult payResult) {
                SDKLog.e(TAG, "Method->setGameInfo succ");
                listener.onSuccess();
            }
        });
    }

    @Override
    public void levelUpdate(Activity activity, GameInfo gameInfo, final LevelUpdateService.LevelUpdateListener listener) {
        SDKLog.e(TAG, "Method->levelUpdate 角色升级");
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);
        // Reports with type code 4; on error the listener is told of the failure but not given the
        // channel's message.
        GameSDKApi.getInstance().submitRoleInfo(activity, roleInfo, 4, new PayCallback() {
            @Override
            public void onError(PayResult payResult) {
                SDKLog.e(TAG, "Method->levelUpdate 角色升级 error");
                listener.LevelUpdateFail();
            }

            @Override
            public void onSuccess(PayResult payResult) {
                SDKLog.e(TAG, "Method->levelUpdate 角色升级 succ");
                listener.LevelUpdateSuccess();
            }
        });
    }

    /**
     * Shared listener that init registers when logout is supported: a failure goes to
     * mCallback.onError with code 6 and the channel's text, a success to mCallback.logoutSuccess.
     */
    public VoidCallback logOutListener = new VoidCallback() {

        public void onFail(String s) {
            mCallback.onError(6, s);
        }

        @Override
        public void onSuccess() {
            mCallback.logoutSuccess();
        }
    };

    @Override
    public String getPlatformId() {
        // Fixed id, also sent to NetHandle.getuid after login.
        return "235";
    }

    /**
     * 退出游戏时上报游戏信息
     *
     * @param activity
     * @param gameInfo
     */
    public void exitGameReportGameInfo(Activity activity, GameInfo gameInfo) {
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);
        // Sends type code 5 and only logs the outcome, since this method takes no listener.
        GameSDKApi.getInstance().submitRoleInfo(activity, roleInfo, 5, new PayCallback() {
            @Override
            public void onError(PayResult payResult) {
                SDKLog.e(TAG, "Method->exit error");
            }

            @Override
            public void onSuccess(PayResult payResult) {
                SDKLog.e(TAG, "Method->exit succ");
            }
        });
    }

    /**
     * Every field is filled, so the channel never receives null or empty values. Server id and
     * server name come from the zone fields, not from getServerId as pay uses. Example: a GameInfo
     * with role name "hero" and an empty VIP level yields role name "hero" and VIP "-1".
     */
    private RoleInfo getRoleInfoInstance(GameInfo gameInfo) {
        RoleInfo roleInfo = new RoleInfo();
        if (null != gameInfo) {
            roleInfo.setRoleName(TextUtils.isEmpty(gameInfo.getRoleName()) ? NO_VALUE : gameInfo.getRoleName());
            roleInfo.setRoleVip(TextUtils.isEmpty(gameInfo.getVipLevel()) ? NO_VALUE : gameInfo.getVipLevel());
            roleInfo.setRoleLevel(TextUtils.isEmpty(gameInfo.getRoleLevel())?NO_VALUE:gameInfo.getRoleLevel());
            roleInfo.setServerId(TextUtils.isEmpty(gameInfo.getZoneId()) ? NO_VALUE : gameInfo.getZoneId());
            roleInfo.setServerName(TextUtils.isEmpty(gameInfo.getZoneName()) ? NO_VALUE : gameInfo.getZoneName());
            roleInfo.setRoleId(TextUtils.isEmpty(gameInfo.getRoleId()) ? NO_VALUE : gameInfo.getRoleId());
            SDKLog.e("GameInfo_RoleInfo", gameInfo.toString() + "\n\n" + roleInfo.toString());
        } else {
            roleInfo.setRoleName(NO_VALUE);
            roleInfo.setRoleVip(NO_VALUE);
            roleInfo.setRoleLevel(NO_VALUE);
            roleInfo.setServerId(NO_VALUE);
            roleInfo.setServerName(NO_VALUE);
            roleInfo.setRoleId(NO_VALUE);
        }
        return roleInfo;
    }

    /**
     * Only init and the login success callback change curState.
     */
    private void moveState(int state) {
        curState = state;
    }

    private int currentState() {
        return curState;
    }

    private boolean atLeastState(int target) {
        return (currentState() >= target);
    }

    /**
     * Reads every value from BaseInfoOptUtils keyed by mGameId, so mGameId must be set before init
     * calls this. The identity's user name and id come from the two stored tokens, the IMEI slot
     * from the guest id and the reserved text from the user IP. The result goes to
     * GameSDKApi.initConfig.
     */
    private void setGameInterfaceBaseInfo() {
        Identity id = new Identity();
        id.setUserName(BaseInfoOptUtils.getInstance().getYYToken(mGameId));
        id.setUserId(BaseInfoOptUtils.getInstance().getGameToken(mGameId));
        SdkConfig sConfig = new SdkConfig();
        sConfig.setGameId(mGameId);
        sConfig.setExpandJson(BaseInfoOptUtils.getInstance().getChannelInfo(mGameId));
        sConfig.setOaid(BaseInfoOptUtils.getInstance().getOaid(mGameId));
        sConfig.setAgent(BaseInfoOptUtils.getInstance().getAgentid(mGameId));
        sConfig.setUserua(BaseInfoOptUtils.getInstance().getUserua(mGameId));
        sConfig.setDeviceInfo(BaseInfoOptUtils.getInstance().getDeviceinfo(mGameId));
        sConfig.setReserved(BaseInfoOptUtils.getInstance().getDevice(mGameId));
        sConfig.setNetEnv(BaseInfoOptUtils.getInstance().getNetType(mGameId));
        sConfig.setAndroidId(BaseInfoOptUtils.getInstance().getAndroid_id(mGameId));

        sConfig.setOaid(BaseInfoOptUtils.getInstance().getOaid(mGameId));
        sConfig.setReservedText(BaseInfoOptUtils.getInstance().getUserip(mGameId));
        sConfig.setImei(BaseInfoOptUtils.getInstance().getGuestId(mGameId));
        GameSDKApi.getInstance().initConfig(id, sConfig);
    }


}
