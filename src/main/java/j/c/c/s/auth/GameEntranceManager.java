/*
 * Holds the entrance-visible flag shared with GameAuthManager and the WebActionCallback handed to
 * WebGameClient.startGame. The callback answers actions from the running web game: login re-checks
 * user info and, if absent, sends the game back, marks authPending and opens the phone login page.
 * jumpAuth opens verification, closeFloat and moveToBack bring the app's task forward and remove
 * or show the floating entrance, and getUser and getDevice return string forms of WebGameInfo
 * data. entranceId and entranceKey are only passed to the analytics calls for close and reduce
 * clicks.
 */
package j.c.c.s.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.WebGameEntranceDialogManager;
import com.dalsalor.yiyuan.utils.TaskUtils;

import app.analytics.EventReporter;
import app.common.helpers.ActivityStack;
import app.common.helpers.AppSettings;
import app.activity.WebActionCallback;
import app.core.analytics.events.InfoReporter;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GameEntranceManager {

    public static volatile GameEntranceManager instance;

    //双重检查锁获取单例
    public static GameEntranceManager getInstance() {
        if (instance == null) {
            synchronized (GameEntranceManager.class) {
                if (instance == null) {
                    instance = new GameEntranceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Read by GameAuthManager.launchGame; initialize sets it false and a failed user-info fetch
     * sets it true.
     */
    public boolean entranceVisible = false;
    /**
     * Caller-set values passed unchanged to the close and reduce click events.
     */
    public int entranceId = 0;
    public String entranceKey = "";

    public boolean isEntranceVisible() {
        return entranceVisible;
    }

    public void setEntranceVisible(boolean entranceVisible) {
        this.entranceVisible = entranceVisible;
    }

    public WebActionCallback entranceCallback = new WebActionCallback() {
        @SuppressLint("CheckResult")
        @Override
        public boolean login() {
            //此处为点击H5页面登录按钮时，进行登录操作
            BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildParams(new HashMap<>()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseDataModel -> {
                        // Non-null data counts as logged in; only a report is sent and the game
                        // keeps running.
                        if (baseDataModel != null && baseDataModel.getData() != null) {
                            //用户已登录，上报信息提示已登录
                            InfoReporter.report("已登录");
                        } else {
                            //未登录，先把H5游戏挂起，程序置到后台，再跳转到登录页
                            //登录完成后需要重新检测认证信息等
                            GameAuthManager.getInstance().callRemoteEvent("moveTaskToBack");
                            // Marks a launch as pending, so once login finishes the next
                            // checkAuthStatus or realname event can start the game.
                            GameAuthManager.getInstance().setAuthPending(true);
                            Activity activity = ActivityStack.getTopActivity();
                            if (activity != null) {
                                // No top activity means no login page is shown, though the game
                                // was already sent back and authPending set.
                                PhoneAuthActivity.jump(activity);
                            }
                        }
                    }, throwable -> {
                        //请求失败时按未登录处理，跳转到登录页
                        GameAuthManager.getInstance().callRemoteEvent("moveTaskToBack");
                        GameAuthManager.getInstance().setAuthPending(true);
                        Activity activity = ActivityStack.getTopActivity();
                        if (activity != null) {
                            PhoneAuthActivity.jump(activity);
                        }
                    });
            // Returns true at once; the login decision is made later in the async callback.
            return true;
        }

        @Override
        public boolean jumpAuth() {
            //跳转到用户中心-实名认证
            boolean verified = AppSettings.isRealNameAuth();
            Activity activity = ActivityStack.getTopActivity();
            if (activity != null) {
                // Mode 2 when already real-name verified, otherwise mode 1, the same mode
                // GameAuthManager uses for unverified users.
                VerifyIDActivity.jump(activity, verified ? 2 : 1);
            }
            return true;
        }

        @Override
        public void logout() {
        }

        @NonNull
        @Override
        public String getUser() {
            return WebGameInfo.getUserInfo().toString();
        }

        @NonNull
        @Override
        public String getDevice() {
            return WebGameInfo.getDeviceInfo().toString();
        }

        @Override
        public void closeFloat() {
            //此处处理悬浮框点击关闭操作
            bringActivityToFront();
            // Float view changes are posted to the UI thread because these callbacks may arrive on
            // another thread.
            TaskUtils.INSTANCE.runOnUiThread(() ->
                    WebGameEntranceDialogManager.Companion.getInstance().removeFloatView());
            EventReporter.h5RightCornerCloseClick(entranceId, entranceKey);
        }

        @Override
        public void moveToBack() {
            //此处处理点击缩小按钮的操作
            bringActivityToFront();
            TaskUtils.INSTANCE.runOnUiThread(() ->
                    WebGameEntranceFloatHelper.Companion.getInstance().showFloat());
            EventReporter.h5RightCornerReduceClick(entranceId, entranceKey);
        }
    };

    public WebActionCallback getCallback() {
        return entranceCallback;
    }

    public final void bringActivityToFront() {
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            ActivityManager am = (ActivityManager) topActivity.getSystemService(Context.ACTIVITY_SERVICE);
            // MOVE_TASK_WITH_HOME brings the app's task forward with the home screen behind it;
            // with no top activity this does nothing.
            am.moveTaskToFront(topActivity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }

}
