/*
 * Launches mini games for a logged-in user through a fixed chain. launchGame or launchGameFromScan
 * calls requestTokenAndLaunch, which fetches a game token with the stored login tokens.
 * checkAuthAndLaunch then checks real-name verification, and setBaseInfo stores a BoxBaseInfoBean
 * per gameId in GetBaseInfoUtils. Finally the scan page or the applet opens. AppletCallHandler
 * returns that stored bean when the applet calls sdkInit. gameSession feeds the close and minimize
 * events, and failures end in a toast or a jump to ID verification.
 */
package app.sdk.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.game.sdk.finclip.activity.ScanStartAppletActivity;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;

import app.analytics.ToastUtil;
import app.client.lib.analytics.NetworkUtils;
import app.analytics.AppConstants;
import app.common.helpers.DensityUtils;
import app.common.helpers.LogUtils;
import app.common.helpers.AppSettings;
import app.common.helpers.PrefUtils;

import app.core.common.model.GameBasicInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class GameLauncher {

    /**
     * Created with double-checked locking; volatile makes the constructed object visible to other
     * threads that read it.
     */
    public static volatile GameLauncher instance;
    /**
     * Written only by launchGame and read by AppletCallHandler for analytics.
     */
    public GameBasicInfo gameSession = null;

    public static GameLauncher getInstance() {
        if (instance == null) {
            synchronized (GameLauncher.class) {
                if (instance == null) {
                    instance = new GameLauncher();
                }
            }
        }
        return instance;
    }

    public GameBasicInfo getGameSession() {
        return gameSession;
    }

    /**
     * 打开小游戏：走这个入口
     *
     * @param mGameID                SDK的gameId
     * @param finClipYYGameId        小游戏的ygAppId
     */
    public void launchGame(Activity activity, int mGameID, GameBasicInfo gameInfo, String finClipYYGameId) {
        // Stored before the login check, so the session changes even when the user is logged out
        // and nothing launches.
        this.gameSession = gameInfo;

        // 确保是已经登录的状态
        if (AppSettings.isLogin()) {
            // 根据小游戏的gameId，获取token，然后才能进行跳转
            // 0、账号主体（gameid + appToken + yyToken）----》用账号主体请求---》成功后拿到gameToken
            requestTokenAndLaunch(activity, mGameID, finClipYYGameId, 0);
        }
    }

    /**
     * 从我的游戏（扫码获取的小游戏），打开小游戏：走这个入口
     */
    public void launchGameFromScan(Activity activity, int mGameId) {
        // 确保是已经登录的状态
        if (AppSettings.isLogin()) {
            // 0、账号主体（gameid + appToken + yyToken）----》用账号主体请求---》成功后拿到gameToken
            requestTokenAndLaunch(activity, mGameId, "", 1);
        }
    }

    /**
     * 请求gameToken
     */
    @SuppressLint("CheckResult")
    public final void requestTokenAndLaunch(Activity activity, int mGameID, String finClipYYGameId, int launchType) {
        // Without login data no request is sent and the user gets no feedback.
        LoginData data = AppSettings.getLoginData();
        if (data != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("gameid", mGameID);
            params.put("appToken", data.getToken());
            params.put("yyToken", data.getYyToken());

            // Body carries gameid, appToken and yyToken. The request runs on the io scheduler and
            // results are observed on the main thread, so toasts and activity starts run there.
            BTApp.getInstances().getHttpServer().getSdkLoginToken(BasePresenter.getCommonHeader(), BasePresenter.createRequestBody(params))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(token -> {
                        // Only code 0 counts as success; a null response or any other code shows
                        // the failure toast, and a network error shows the "~" variant.
                        if (token != null && token.getCode() == 0) {
                            TokenBean beanData = token.getData();
                            String gameToken = beanData.getToken();

                            // launchType passes through unchanged: 1 opens the scan page, any
                            // other value opens finClipYYGameId.
                            checkAuthAndLaunch(activity, mGameID, finClipYYGameId, gameToken, launchType);
                        } else {
                            ToastUtil.show(activity, "打开游戏失败");
                        }
                    }, throwable -> ToastUtil.show(activity, "打开游戏失败~"));
        }
    }

    /**
     * 校验实名是否已经认证过
     *
     * @param gameToken       gameToken
     */
    public final void checkAuthAndLaunch(Activity activity, int gameId, String finClipYYGameId, String gameToken, int launchType) {
        // 用户的实名认证信息
        UserData userData = AppSettings.getUserData();

        // Missing user data stops the launch silently.
        if (userData == null) {
            return;
        }
        // Only verified users get base info and a launch; others go to VerifyIDActivity with 1,
        // and nothing here resumes the launch afterwards.
        if (userData.isAuth()) {
            // 0、设置基础参数给SDK
            setBaseInfo(gameId, gameToken);

            if (launchType == 1) {
                // 1、直接启动扫一扫页面
                openScanActivity(activity);
            } else {
                // 2、启动传递进来的小游戏
                openMiniGame(activity, finClipYYGameId);
            }
        } else {
            VerifyIDActivity.jump(activity, 1);
        }
    }

    /**
     * 设置基础参数给SDK
     */
    public final void setBaseInfo(int gameId, String gameToken) {
        // Bean combines device, network, channel and login values; imsi, networkCountryIso and
        // simOperatorName are the literal text "null".
        BoxBaseInfoBean data = new BoxBaseInfoBean();
        String uuid = UUIDManager.Companion.getInstance().getUuid();

        data.setDeviceId(uuid);
        data.setImsi("null");
        data.setBrand(Build.BRAND);
        data.setPhoneModel(Build.MODEL);
        data.setNetworkCountryIso("null");
        data.setPhoneType(getPhoneType());
        // "1" when connected, "0" otherwise.
        data.setNetworkType(new NetworkUtils(BTApp.getContext()).isConnected() ? "1" : "0");
        data.setReleaseVersion(getOsVersion());
        data.setResolution(getScreenSize());
        data.setSimOperatorName("null");
        data.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
        // The Android id goes through AppSettings.encodeValue before it is stored.
        data.setAndroid_id(AppSettings.encodeValue(AppSettings.readAndroidId()));
        data.setDeviceinfo(getDeviceTag());
        data.setUserip(NetworkUtils.getIpAddress(BTApp.getContext()));
        data.setUserua(BTApp.getUa());
        data.setNetType(app.common.helpers.NetworkUtils.getNetworkType(BTApp.getContext()));
        // Guest id reuses the same uuid as the device id.
        data.setGuestId(uuid);
        data.setAgentid("default"); // 代理id
        data.setChannelInfo(ChannelManager.Companion.getInstance().getChannel());
        // Empty string when no oaid has been saved.
        data.setOaid(PrefUtils.getString(BTApp.getContext(), AppConstants.oaidKey, ""));

        LoginData loginData = AppSettings.getLoginData();

        // Tokens are attached only while login data exists; otherwise the bean is stored without
        // gameToken or yyToken.
        if (loginData != null) {
            data.setGameToken(gameToken);
            data.setYyToken(loginData.getYyToken());
        }

        // Replaces any earlier bean for this gameId; AppletCallHandler reads it back when the
        // applet calls sdkInit.
        GetBaseInfoUtils.getInstance(gameId).setBoxBaseInfo(data);
        LogUtils.log("----JumpMiniGameUtils----", "初始化参数,setBaseData,gameId = " + gameId);
    }

    public final String getPhoneType() {
        // Returns the Chinese label for emulator or for real device.
        if (AppSettings.isEmulator(BTApp.getContext())) {
            return "模拟器";
        } else {
            return "真机";
        }
    }

    public final String getOsVersion() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取屏幕宽、高，格式为 宽 x 高
     */
    public final String getScreenSize() {
        String width = String.valueOf(DensityUtils.getScreenWidth(BTApp.getContext()));
        String height = String.valueOf(DensityUtils.getScreenHeight(BTApp.getContext()));
        // Width 1080 and height 2340 give "1080 x 2340".
        return width + " x " + height;
    }

    /**
     * 获取设备标记
     */
    public final String getDeviceTag() {
        // Release "13" gives "||android13".
        return "||android" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 打开扫码页，扫码启动小游戏
     */
    public final void openScanActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ScanStartAppletActivity.class));
    }

    /**
     * 调用小游戏API，利用sdk启动小游戏
     */
    public final void openMiniGame(Activity activity, String finClipYYGameId) {
        // Scan launches pass an empty id, but checkAuthAndLaunch sends them to openScanActivity
        // instead of here.
        OpenMiniGameUtils.Companion.getLazyInstance().openApplet(activity, finClipYYGameId);
    }
}
