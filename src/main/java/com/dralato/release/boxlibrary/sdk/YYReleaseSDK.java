/*
 * Gives the game a single entry object for the release SDK. On construction it loads the platform
 * implementation named by fn_name through SDKUtils.initInterface. Each later call then builds a
 * fresh service object with the activity, game id and that platform, and forwards to it. Init,
 * login, game info, pay, role creation and level update all follow this shape, so the per-call
 * logic lives in the services, not here.
 */
package com.dralato.release.boxlibrary.sdk;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;
import com.dralato.release.boxlibrary.sdk.service.CreateRoleService;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.dralato.release.boxlibrary.sdk.service.LevelUpdateService;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.service.OrderGenerateService;
import com.dralato.release.boxlibrary.sdk.service.SetGameInfoService;
import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

public class YYReleaseSDK {
    public static final String TAG = "YYReleaseSDK";
    /**
     * Class name of the platform the constructor loads; a change takes effect only before the
     * first getInstance call, since the instance is built once.
     */
    public static String fn_name = "com.dralato.release.boxlibrary.coreBox.platform.YXFPlatform";
    public static YYReleaseSDK instance;
    public Iplatform iplateform;
    public Activity mActivity;

    public YYReleaseSDK() {
        Iplatform iplatformTmp = SDKUtils.initInterface(fn_name);
        // If loading fails, iplateform stays null and is still passed to each service;
        // getPlatformId would then throw NullPointerException.
        if (iplatformTmp != null) {
            iplateform = iplatformTmp;
            Log.e(TAG, "Iplatform not null");
        } else {
            Log.e(TAG, "Iplatform is null");
        }

    }

    /**
     * init 初始化
     */
    public void realInit(Activity activity, int gameId, ICallback iCallback) {
        // SDKUtils.initAsyncTask runs with the activity before InitService is built.
        SDKUtils.initAsyncTask(activity);
        Log.e(TAG, "sdkInit() called with: activity = [" + activity + "], callback = [" + iCallback + "]");
        new InitService(activity, gameId, iplateform).init(iCallback);
    }

    /**
     * @param activity 调用上下文
     * @param gameId   游戏ID
     * @param callback 回调
     */
    public void sdkInit(Activity activity, int gameId, ICallback callback) {
        realInit(activity, gameId, callback);
    }


    /**
     * sdkLogin 登录
     *
     * @param activity 调用上下文
     * @param gameId   游戏ID
     * @param callback 回调
     */
    public void sdkLogin(Activity activity, int gameId, ICallback callback) {
        Log.e(TAG, "sdkLogin() called with: activity = [" + activity + "], callback = [" + callback + "]");
        new LoginService(activity, gameId, iplateform).login(callback);
    }

    /**
     * setGameInfo 上报游戏相关数据
     *
     * @param activity 调用上下文
     * @param gameId   游戏ID
     * @param gameInfo 游戏信息
     * @param isCreate 是否创建
     * @param callback 回调
     */
    public void setGameInfo(Activity activity, int gameId, GameInfo gameInfo, boolean isCreate, ICallback callback) {
        // gameInfo.toString() is called here, so a null gameInfo throws before the service is
        // reached; createRole and levelUpdate log the same way.
        Log.e(TAG, "invoke-> setGameInfo " + gameInfo.toString() + "   " + isCreate);
        new SetGameInfoService(activity, gameId, iplateform).setGameInfo(gameInfo, isCreate, callback);
    }

    /**
     * doPay 支付
     *
     * @param activity 调用上下文
     * @param gameId   游戏ID
     * @param gameInfo 游戏信息
     * @param payInfo  支付参数
     * @param callback 回调
     */

    public void doPay(Activity activity, int gameId, GameInfo gameInfo, GamePayInfo payInfo, ICallback callback) {
        // Plain string concatenation, so null arguments are logged as "null" instead of throwing.
        Log.e(TAG, "doPay() called with: activity = [" + activity
                + "], gameInfo = [" + gameInfo + "], payInfo = [" + payInfo
                + "], callback = [" + callback + "]");
        new OrderGenerateService(activity, gameId, iplateform).dopay(gameInfo, payInfo, callback);
    }

    public void createRole(Activity activity, int gameId, GameInfo gameInfo, ICallback callback) {
        Log.e(TAG, "invoke-> createRole " + gameInfo.toString() + "   ");
        new CreateRoleService(activity, gameId, iplateform).creatRole(gameInfo, callback);
    }

    public void levelUpdate(Activity activity, int gameId, GameInfo gameInfo) {
        Log.e(TAG, "invoke-> levelUpdate " + gameInfo.toString() + "   ");
        // No callback is taken, so the caller gets no result from a level update.
        new LevelUpdateService(activity, gameId, iplateform).levelUpdate(gameInfo);
    }

    /**
     * Built on the first call and reused afterwards, so the platform is loaded only once.
     */
    public static YYReleaseSDK getInstance() {
        if (instance == null) {
            instance = new YYReleaseSDK();
        }
        return instance;
    }

    /**
     * Only stores the reference for getActivity; none of the entry points above read it.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getPlatformId() {
        return iplateform.getPlatformId();
    }

}
