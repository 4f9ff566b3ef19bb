/*
 * Gates entry to the login flow and returns true only when every check passes. The checks run in
 * this order: network available, not within 5 seconds of the last successful login, then both
 * GameConfig2.debugMode and GameConfig2.sandboxMode set. A failing check shows a toast or log and
 * returns false at once. The main-thread and test-environment checks only log or warn and never
 * fail the call.
 */
package sdk.logic;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import game.sdk.GameConfig2;
import sdk.core.ApiEndpoints;
import sdk.core.Messages;
import sdk.core.NetworkUtils;
import sdk.core.ToastUtil;
import app.sdk.login.Logger;

public class EnvironmentChecker {
    public static EnvironmentChecker instance;

    public static EnvironmentChecker getInstance() {
        if (instance == null) {
            instance = new EnvironmentChecker();
        }
        return instance;
    }

    public boolean checkEnvironment(Context context) {
        Logger.getInstance().log("----CheckEnvironmentLogic----", "接入检查...");
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, Messages.networkErrorMsg);
            return false;
        }
        // LoginManager sets startTime and initialized on success. A login at uptime 10000 ms
        // blocks calls until 15000 ms: a call at 13000 gives 3000 < 5000 and returns false.
        if (GameConfig2.initialized && SystemClock.uptimeMillis() - GameConfig2.startTime < 5000) {
            Logger.getInstance().log("----CheckEnvironmentLogic----", "5秒内无法重新调用登录框");
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.getInstance().log("----CheckEnvironmentLogic----", "实例化失败,未在主线程调用");
        }
        // A Toast needs a Looper on the calling thread, so threads without one skip the warning.
        if (ApiEndpoints.debugMode && Looper.myLooper() != null) {
            Toast toast = Toast.makeText(context, "当前处于测试环境,请注意", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
        if (!GameConfig2.debugMode) {
            ToastUtil.showToast(context, "Application未接入");
            return false;
        }
        if (!GameConfig2.sandboxMode) {
            ToastUtil.showToast(context, "没有设置基础参数");
            return false;
        }
        return true;
    }
}
