/*
 * Starts the SDK by sending device information through DeviceInfoTask and then moving on to login.
 * On success the returned online time goes into GameConfig2.retryCount, which OnlineHeartbeat uses
 * as its interval, and LoginManager.login runs with the IdentityStore login info. On failure,
 * login still runs if that info exists. onComplete hands off to DomainRouter.switchDomain, whose
 * success calls init again.
 */
package sdk.logic;

import android.app.Activity;

import game.sdk.GameConfig2;
import sdk.core.IdentityStore;
import sdk.core.ToastUtil;
import app.sdk.login.LoginListener;
import app.sdk.login.Logger;
import app.sdk.login.ResultCallback;
import app.model.OnlineTimeResponse;
import j.h.a.task.DeviceInfoTask;

public class SdkInitializer {
    public static SdkInitializer instance;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public void init(final Activity activity, final LoginListener listener) {
        Logger.getInstance().log("----SdkInitLogic----", "初始化接口");
        new DeviceInfoTask(new ResultCallback<OnlineTimeResponse>() {

            @Override
            public void onSuccess(OnlineTimeResponse data) {
                // Without stored login info, success only shows a toast, and neither retryCount
                // nor the login is touched.
                if (IdentityStore.getInstance().getLoginInfo() == null) {
                    ToastUtil.showToast(activity, "loginInfoBean为空");
                    return;
                }
                GameConfig2.retryCount = data.getOnlineTime();
                // The stored user id is passed in login's password position.
                LoginManager.getInstance().login(activity, listener, IdentityStore.getInstance().getLoginInfo().getUserName(), IdentityStore.getInstance().getLoginInfo().getUserId());
            }

            @Override
            public void onFail(String exception) {
                // Without login info, the task's error message is shown as a toast and login is
                // skipped. With it, the failure is ignored and retryCount keeps its earlier value.
                if (IdentityStore.getInstance().getLoginInfo() == null) {
                    ToastUtil.showToast(activity, exception);
                    return;
                }
                LoginManager.getInstance().login(activity, listener, IdentityStore.getInstance().getLoginInfo().getUserName(), IdentityStore.getInstance().getLoginInfo().getUserId());

            }

            @Override
            public void onComplete() {
                DomainRouter.getInstance().switchDomain(activity, listener);
            }
        }).request();
    }
}
