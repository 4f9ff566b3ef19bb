/*
 * Reports online time for anti-addiction while the app is in the foreground. start() stores the
 * activity and posts heartbeatTask at once on a main-looper handler. Each run starts
 * OnlineTimeTask if the app is in the foreground, then reposts itself after GameConfig2.retryCount
 * seconds, until stop() removes it. statusCallback reacts to status 2 by opening a time-over page
 * that cannot be cancelled or closed by an outside touch.
 */
package sdk.logic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;

import game.sdk.GameConfig2;
import sdk.core.ApiEndpoints;
import sdk.core.ExecutorHelper;
import sdk.core.SdkUtil;
import app.sdk.login.Logger;
import app.sdk.login.ResultListener;
import app.model.StatusResponse;
import j.h.a.task.OnlineTimeTask;

/**
 * 本地提交防沉迷时长接口时间逻辑处理
 */
public class OnlineHeartbeat {
    /**
     * Volatile so that the double-checked creation in getInstance gives other threads a fully
     * built object.
     */
    public static volatile OnlineHeartbeat instance;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public Activity activity = null;


    /**
     * 在线时长上报任务
     */
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            Logger.getInstance().log("----OnLineLogic----", "xrunnable SDKAppService.isLogin : " + GameConfig2.initialized);
            try {
                // An exception from the foreground check or from starting the task is printed, and
                // the rescheduling below still happens.
                if (SdkUtil.isAppForeground(activity)) {
                    new OnlineTimeTask(statusCallback).execute();
                } else {
                    Logger.getInstance().log("----OnLineLogic----", "App not active.");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Intervals below 180 seconds become 300: 60 becomes 300, while 200 stays 200.
            // SdkInitializer first sets retryCount from the server's online time.
            if (GameConfig2.retryCount < 180) {
                GameConfig2.retryCount = 300;
            }
            // Every run, including the first from start(), is posted on the main-looper
            // handler, and stop() removes them.
            handler.postDelayed(this, GameConfig2.retryCount * 1000L);
        }
    };


    public final ResultListener<StatusResponse> statusCallback = new ResultListener<StatusResponse>() {
        @Override
        public void onSuccess(StatusResponse result) {
            if (result.getStatus() == 2) {
                Settings settings = Settings.create().isCenter("true").isClip(true)
                        .canCancel(false).canFinishTouchOutside(false);
                FloatWebDialog.showInstance(activity, ApiEndpoints.fusHost + "/anti/addiction/time/over", settings, false);
            } else {
                Logger.getInstance().log("----OnLineLogic----", "unknown status!");
            }

        }

        @Override
        public void onFail(String exception) {
            Logger.getInstance().log("----OnLineLogic----", exception);
        }

    };

    public static OnlineHeartbeat getInstance() {
        if (instance == null) {
            synchronized (OnlineHeartbeat.class) {
                if (instance == null) {
                    instance = new OnlineHeartbeat();
                }
            }
        }
        return instance;
    }

    public void stop() {
        handler.removeCallbacks(heartbeatTask);
    }

    public void start(Activity activity) {
        this.activity = activity;
        // Removing pending runs first keeps a single repost chain when start is called again.
        handler.removeCallbacks(heartbeatTask);
        handler.post(heartbeatTask);
    }

}
