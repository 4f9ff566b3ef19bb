/*
 * Coordinates launching a web game once the user is logged in and real-name verified. initialize
 * stores the game's activity, id, type and info, sets authPending, clears the entrance flag, and,
 * if logged in, fetches user info. refreshUserInfo then calls checkAuthStatus, which either
 * launches through launchGame or opens VerifyIDActivity. A "change_realname" event on the bus
 * re-fetches user info and can start the game directly. All state lives in one shared singleton,
 * and GameEntranceManager's entrance flag decides whether launchGame saves the game id and asks
 * the remote side to refresh.
 */
package j.c.c.s.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.UserManager;

import app.core.common.model.GameBasicInfo;
import app.common.helpers.StringUtils2;
import app.common.helpers.AppSettings;
import app.webgame.ipc.bridge.WebGameClient;
import app.webgame.ipc.AppCallback;
import app.analytics.EventReporter;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GameAuthManager {

    public static volatile GameAuthManager instance;

    //双重检查锁获取单例
    public static GameAuthManager getInstance() {
        if (instance == null) {
            synchronized (GameAuthManager.class) {
                if (instance == null) {
                    instance = new GameAuthManager();
                    // Registration happens only here, once, when the singleton is created, so
                    // authResult receives "change_realname" events only after getInstance has been
                    // called at least once.
                    EventBus.getDefault().register(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Launch context written by initialize and startIfReady and read by canProceed, launchGame and
     * both fetch callbacks; there is only one set, so a later initialize replaces an earlier
     * game's values.
     */
    public Activity activity = null;
    public String gameId = "";
    public String gameToken = "";
    public String gameSecret = "";
    public GameBasicInfo gameInfo = null;
    public int gameType = 0;

    /**
     * Set by initialize and by the login callback, and cleared when a launch starts, so each set
     * allows at most one launch through checkAuthStatus.
     */
    public boolean authPending = false;

    /**
     * The value stored under urlKeyName is the gameId (see launchGame), read back by loadSavedUrl
     * for comparison.
     */
    public String prefsName = "h5_game_model";
    public String urlKeyName = "h5_game_url";

    /**
     * Event-bus handler for the real-name result. Once fresh user info arrives, it notifies the
     * remote side and, if a launch is still pending, clears authPending and starts the game
     * directly, without checkAuthStatus. Fetch errors fall back to checkAuthStatus.
     */
    @SuppressLint("CheckResult")
    @Subscriber(tag = "change_realname", mode = ThreadMode.MAIN)
    private void authResult(String message) {
        BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataModel -> {
                    if (baseDataModel == null || baseDataModel.getData() == null) {
                        return;
                    }
                    //认证状态更新，执行跳转
                    UserManager.Companion.getInstance().setUserData(baseDataModel.getData());
                    callRemoteEvent("auth");
                    if (!authPending || !canProceed()) {
                        return;
                    }
                    authPending = false;
                    WebGameClient.getInstance().startGame(activity, gameId, gameType,
                            getToken(), gameToken, gameSecret, GameEntranceManager.getInstance().getCallback());
                }, throwable -> {
                    checkAuthStatus(false);
                });
    }

    /**
     * 游戏链接不为空时，重新初始化认证
     */
    public void startIfReady(Activity activity) {
        // With an empty gameId nothing restarts; otherwise the stored gameInfo and gameType are
        // reused with the new activity, which also resets authPending to true.
        if (StringUtils2.isEmpty(gameId)) {
            return;
        }
        this.activity = activity;
        initialize(activity, gameId, gameInfo, gameType);
    }

    @SuppressLint("CheckResult")
    public final void refreshUserInfo() {
        BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataModel -> {
                    if (baseDataModel == null || baseDataModel.getData() == null) {
                        return;
                    }
                    //认证状态更新，执行跳转
                    UserManager.Companion.getInstance().setUserData(baseDataModel.getData());
                    // Success passes true, so the entrance flag set by initialize is left as it
                    // is.
                    checkAuthStatus(true);
                }, throwable -> {
                    // A failed fetch passes false, which sets the entrance flag and calls onFinish
                    // on the remote callback before the usual pending check.
                    checkAuthStatus(false);
                });
    }

    //通知远程应用操作事件
    public void callRemoteEvent(String event) {
        AppCallback appCallback = WebGameClient.getInstance().getAppCallback();
        if (appCallback != null) {
            try {
                appCallback.showMessage(event);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //通知远程应用刷新用户信息
    public final void callRemoteRefresh() {
        AppCallback appCallback = WebGameClient.getInstance().getAppCallback();
        if (appCallback != null) {
            try {
                appCallback.onFinish();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //加载打开的H5游戏链接
    public final String loadSavedUrl(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getString(urlKeyName, "");
    }

    //获取App的token
    public final String getToken() {
        LoginData loginData = UserManager.Companion.getInstance().getLoginData();
        // Returns an empty string, never null from here, when there is no login data.
        return loginData != null ? loginData.getToken() : "";
    }

    //检测并恢复认证状态
    public void checkAuthStatus(boolean authResult) {
        if (!authResult) {
            //未认证时置位入口标记，并通知远程应用刷新用户信息
            GameEntranceManager.getInstance().setEntranceVisible(true);
            callRemoteRefresh();
        }

        // If either check fails, or userData below is null, nothing happens and authPending keeps
        // its value.
        if (!authPending || !canProceed()) {
            return;
        }
        UserData userData = AppSettings.getUserData();
        if (userData == null) {
            return;
        }
        // In the not-verified branch authPending stays true, so a later "change_realname" event
        // can still start the game through authResult.
        if (userData.isAuth()) {
            //已认证，执行跳转
            launchGame();
        } else {
            //未认证，跳转到认证页
            VerifyIDActivity.jump(activity, 1);
        }
    }

    public final boolean canProceed() {
        return activity != null && !activity.isFinishing() && !TextUtils.isEmpty(gameId);
    }

    //经过所有检测后，认证通过，执行跳转
    public final void launchGame() {
        // Cleared before anything else, so a second checkAuthStatus for the same initialize cannot
        // launch twice.
        authPending = false;
        //游戏入口标记已置位或链接与已保存的不同时刷新
        if (GameEntranceManager.getInstance().isEntranceVisible() ||
                !gameId.equals(loadSavedUrl(activity))) {
            // Uses commit, so the value is written synchronously before the game starts.
            saveUrl(activity, gameId);
            callRemoteRefresh();
        }

        //执行跳转
        WebGameClient.getInstance().startGame(activity, gameId, gameType,
                getToken(), gameToken, gameSecret, GameEntranceManager.getInstance().getCallback());

        //上报埋点，游戏开始
        if (gameInfo != null) {
            EventReporter.reportH5GameStart(gameInfo.getGameId(), gameInfo.getGameName(), gameType);
        }
    }

    public void setAuthPending(boolean authPending) {
        this.authPending = authPending;
    }

    public final void saveUrl(Activity activity, String url) {
        activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putString(urlKeyName, url).commit();
    }

    /**
     * 初始化认证操作
     */
    public void initialize(Activity activity, String gameId, GameBasicInfo data, int gameType) {
        this.activity = activity;
        this.gameId = gameId;
        this.gameType = gameType;
        authPending = true;
        gameInfo = data;
        if (gameInfo != null) {
            // When data is null the previous gameToken and gameSecret stay in place.
            gameToken = gameInfo.getToken();
            gameSecret = gameInfo.getSecret();
        }
        //认证检测启动时，先不显示游戏入口
        GameEntranceManager.getInstance().setEntranceVisible(false);
        //登录状态，刷新用户信息
        if (AppSettings.isLogin(activity)) {
            refreshUserInfo();
        }
    }

}
