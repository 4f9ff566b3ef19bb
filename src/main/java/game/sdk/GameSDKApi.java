/*
 * Entry-point facade for the game SDK: a lazily created singleton whose methods forward to other
 * singletons, plus static state shared across the SDK. login stores the activity through
 * initDisplay and runs an environment check; if the check passes, it keeps the listener and starts
 * SdkInitializer with it. StatusResponse reads getActivity to show its expired-login dialog, so
 * that dialog needs login or initDisplay to have run. initConfig saves the identity and config,
 * release stops the heartbeat, and removeService also drops the singleton and notifies the
 * callback set by setCallback.
 */
package game.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import app.model.Identity;
import app.model.RoleInfo;
import app.model.SdkConfig;
import app.sdk.login.LoginListener;
import app.sdk.login.Logger;
import app.sdk.login.PayCallback;
import app.sdk.login.PayStatusListener;
import app.sdk.login.ResultListener;
import app.sdk.login.VoidCallback;
import sdk.core.CallbackHolder;
import sdk.core.IdentityStore;
import sdk.core.ScreenUtils;
import sdk.logic.EnvironmentChecker;
import sdk.logic.OnlineHeartbeat;
import sdk.logic.PayManager;
import sdk.logic.RoleInfoUploader;
import sdk.logic.SdkInitializer;

import java.util.HashMap;

public class GameSDKApi {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile GameSDKApi instance = null;
    public LoginListener roleInfo;
    public VoidCallback callback;

    public static GameSDKApi getInstance() {
        if (instance == null) {
            synchronized (GameSDKApi.class) {
                if (instance == null) {
                    instance = new GameSDKApi();
                }
            }
        }
        return instance;
    }

    public static Activity activity;
    public static boolean landscape = false;
    public static PayStatusListener listener;

    public static Activity getActivity() {
        return activity;
    }

    public static void setListener(PayStatusListener listener) {
        GameSDKApi.listener = listener;
    }

    @SuppressLint("StaticFieldLeak")
    public void submitRoleInfo(Context context, RoleInfo info, int actionId, PayCallback call) {
        RoleInfoUploader.getInstance().upload(context, info, actionId, call);
    }

    public static ResultListener<String> emptyCallback = new ResultListener<String>() {
        @Override
        public void onSuccess(String s) {
            Logger.getInstance().log("-----GameSDKApi-----", "空实现 onSuccess");
        }

        @Override
        public void onFail(String s) {
            Logger.getInstance().log("-----GameSDKApi-----", "空实现 onFail");
        }
    };

    public boolean isLandscape() {
        try {
            // Compares the activity's width with its height; if that throws, the previous static
            // value, false by default, is returned.
            landscape = ScreenUtils.getScreenWidth(activity) > ScreenUtils.getScreenHeight(activity);
        } catch (Exception e) {
            Logger.getInstance().log("-----GameSDKApi-----", "isLandscap Exception ==" + e.getMessage());
        }
        Logger.getInstance().log("-----GameSDKApi-----", "isLandscape==" + landscape);
        return landscape;
    }

    public void removeService(boolean landscape) {
        Logger.getInstance().log("-----GameSDKApi-----", "移除Service");
        OnlineHeartbeat.getInstance().stop();
        // Clearing the singleton means the next getInstance builds a fresh object without the
        // stored listener or callback.
        instance = null;
        // setCallback must have been called first, or this call throws NullPointerException.
        callback.onSuccess();
    }

    public final void initDisplay(Activity activity) {
        GameSDKApi.activity = activity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        GameConfig2.screenWidth = metrics.widthPixels;
        GameConfig2.screenHeight = metrics.heightPixels;
        // With scaledDensity equal to density, sp sizes computed from these metrics convert like
        // dp and leave out the user's font scale.
        metrics.scaledDensity = metrics.density;
    }

    public void login(Activity activity, LoginListener roleInfo) {
        initDisplay(activity);
        Logger.getInstance().log("-----GameSDKApi-----", "===========================");
        Logger.getInstance().log("-----GameSDKApi-----", "唤起登录");
        // The activity is already stored even when the check fails and login stops here.
        if (!EnvironmentChecker.getInstance().checkEnvironment(activity)) {
            return;
        }
        // Stored before doLogin because doLogin passes this field, not the argument, to
        // SdkInitializer.
        this.roleInfo = roleInfo;
        doLogin();
    }

    public void trackEvent(Context context, HashMap<String, Object> params) {
        // Forwards the parameter map to PayManager's pay method.
        PayManager.getInstance().pay(context, params);
    }

    public void release() {
        OnlineHeartbeat.getInstance().stop();
    }

    public final void doLogin() {
        SdkInitializer.getInstance().init(activity, roleInfo);
    }

    public void setCallback(VoidCallback callback) {
        this.callback = callback;
    }

    public void initConfig(Identity p, SdkConfig c) {
        IdentityStore.getInstance().save(p);
        CallbackHolder.getInstance().setCallback(c);
    }

}
