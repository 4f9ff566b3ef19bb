/*
 * Runs the account login chain and what follows it, sharing the activity and loginListener fields
 * that login() sets. login() starts ThirdPartyLoginTask with loginCallback, whose success passes
 * the first game user to LoginTask with tokenCallback. tokenCallback stores an OrderInfo in
 * CallbackHolder and calls saveLoginInfo, which copies status, timeout and the session into
 * GameConfig2 and calls onLoginStatus with state 3. Other states either open the anti-addiction
 * page or start the online heartbeat and report success. The callbacks use loginListener without a
 * null check, so login() must run first.
 */
package sdk.logic;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;

import com.game.sdk.dialog.ShowLoginAnimDialog;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import game.sdk.GameConfig2;
import sdk.core.ApiEndpoints;
import sdk.core.ExecutorHelper;
import sdk.core.ResourceUtils;
import sdk.core.CallbackHolder;
import app.sdk.login.LoginError;
import app.sdk.login.LoginListener;
import app.sdk.login.Logger;
import app.sdk.login.ResultListener;
import app.sdk.login.UserSession;
import app.model.GameUser;
import app.model.LoginResponse;
import app.model.OrderInfo;
import j.h.a.task.LoginTask;
import j.h.a.task.ThirdPartyLoginTask;
import sdk.ui.loading.LoadingDialogUtil;

public class LoginManager {
    public static LoginManager instance;
    public LoginListener loginListener;
    /**
     * Set by login(). showLoginAnimation dereferences it unchecked, while the failure paths skip
     * the loading dialog when it is null.
     */
    public Activity activity = null;
    public final ResultListener<LoginResponse> loginCallback = new ResultListener<LoginResponse>() {
        @Override
        public void onSuccess(LoginResponse result) {
            // Only the first game user is used. A null or empty list is reported to loginListener
            // as a login error.
            if (result != null && result.gameUsers != null && result.gameUsers.size() > 0) {
                GameUser gameUser = result.gameUsers.get(0);
                // The empty string fills the fourth argument; the game user id, account username
                // and token come from the login response.
                new LoginTask(tokenCallback, gameUser.getGameUserId(), result.getUsername(), "", result.getToken()).request();
            } else {
                loginListener.loginError(new LoginError(1, "no game user"));
            }
        }
        @Override
        public void onFail(String exception) {
            if (activity != null) {
                LoadingDialogUtil.getInstance().showTimed(activity, exception);
            }
            loginListener.loginError(new LoginError(1, exception));
        }
    };

    public final ResultListener<app.sdk.login.LoginResponse> tokenCallback = new ResultListener<app.sdk.login.LoginResponse>() {
        @Override
        public void onSuccess(app.sdk.login.LoginResponse result) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setUsername(result.getUsername());
            orderInfo.setToken(result.getToken());
            orderInfo.setUserId(result.getUserId());
            // RoleInfoUploader later checks this stored OrderInfo for a non-empty token before it
            // uploads role data.
            CallbackHolder.getInstance().setListener(orderInfo);
            // Arguments are positional. popupStatus goes to status, closeStatus to timeout and
            // cpToken to userId.
            saveLoginInfo(activity, result.getPopupStatus(), result.getCloseStatus(), result.getCpToken(), result.getToken(), result.getUsername());
        }

        @Override
        public void onFail(String exception) {
            loginListener.loginError(new LoginError(1, exception));
            if (activity != null) {
                LoadingDialogUtil.getInstance().showTimed(activity, exception);
            }
        }
    };

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * State 3 shows the animation. State 2 opens the anti-addiction page only when
     * GameConfig2.densityDpi is 1. Every other case, including state 2 with densityDpi not 1,
     * counts as a finished login.
     */
    public void onLoginStatus(Activity activity, int state) {
        if (state == 3) {
            showLoginAnimation();
        } else if (state == 2 && (GameConfig2.densityDpi == 1)) {
            Settings settings = Settings.create().isCenter("true").isClip(true)
                    .canFinishTouchOutside(GameConfig2.timeout == 1)
                    .canCancel(false);
            FloatWebDialog.showInstance(activity, ApiEndpoints.fusHost + "/anti/addiction", settings, true);
        } else {
            // The heartbeat starts even with a null activity, but only a non-null one records the
            // login time and sets initialized. EnvironmentChecker's 5-second window and
            // PayManager's login check both read these values.
            OnlineHeartbeat.getInstance().start(activity);
            if (activity != null) {
                Logger.getInstance().log("----SdkLoginLogic----", "登录成功");
                GameConfig2.startTime = SystemClock.uptimeMillis();
                GameConfig2.initialized = true;
                loginListener.loginSuccess(GameConfig2.accountState);
            }
        }
    }

    /**
     * Hops from the ExecutorHelper thread back to the UI thread through the activity field,
     * because the dialog must be created and shown there.
     */
    public final void showLoginAnimation() {
        ExecutorHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dialog loginAnimDialog = new ShowLoginAnimDialog(activity,
                                ResourceUtils.getResourceId(activity, "style", "YXFcustomDialog"), activity);
                        Window window = loginAnimDialog.getWindow();
                        if (window != null) {
                            window.setGravity(Gravity.TOP);
                        }
                        loginAnimDialog.show();
                        VdsAgent.showDialog(loginAnimDialog);
                        // consume the first back press so the dialog stays open
                        loginAnimDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Repeated events from a held back key, and all other keys, return
                                // false and get the dialog's default handling.
                                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                            }
                        });
                    }
                });
            }
        });
    }

    public void login(Activity activity, LoginListener listener, String username, String password) {
        this.activity = activity;
        this.loginListener = listener;
        ThirdPartyLoginTask task = new ThirdPartyLoginTask(loginCallback, null, null, username, password);
        task.request();
    }

    public void saveLoginInfo(Activity activity, int status, int timeout, String userId, String token, String username) {
        GameConfig2.timeout = timeout;
        // Status goes into densityDpi and timeout into GameConfig2.timeout, and onLoginStatus
        // reads both in its state 2 branch. For example, status 1 with timeout 1 opens a page that
        // an outside touch can close.
        GameConfig2.densityDpi = status;
        UserSession state = new UserSession();
        state.userId = userId;
        state.token = token;
        GameConfig2.accountState = state;
        // The state is always 3 here, so a saved login first shows the animation dialog.
        onLoginStatus(activity, 3);
    }
}
