/*
 * Asks the server for a replacement API host through SdkConfigTask, then restarts initialization
 * against it. A non-blank result loses its first and last characters and is Base64-decoded by
 * Base64Util into the shared ApiEndpoints.apiHost. SdkInitializer.init then runs again with the
 * same activity and listener, and SdkInitializer calls switchDomain from its own onComplete. A
 * task failure, or any exception while decoding or re-initializing, goes to the listener (when
 * present) as LoginError code 1 and is shown as a toast.
 */
package sdk.logic;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.networkRoute.Base64Util;

import sdk.core.ApiEndpoints;
import sdk.core.AppContext;
import sdk.core.SdkUtil;
import sdk.core.ToastUtil;
import app.sdk.login.LoginError;
import app.sdk.login.LoginListener;
import app.sdk.login.Logger;
import app.sdk.login.ResultListener;
import app.sdk.login.ResultResponse;
import j.h.a.task.SdkConfigTask;

public class DomainRouter {
    /**
     * Created lazily by getInstance and kept for the process; it holds no state of its own.
     */
    public static DomainRouter instance;

    public static DomainRouter getInstance() {
        if (instance == null) {
            instance = new DomainRouter();
        }
        return instance;
    }

    public void switchDomain(final Activity activity, final LoginListener listener) {
        SdkConfigTask task = new SdkConfigTask(0, new ResultListener<ResultResponse>() {
            @Override
            public void onSuccess(ResultResponse w) {
                // A blank result ends here silently: the host is kept, and neither the listener
                // nor a toast is used.
                if (!SdkUtil.isBlank(w.getResult())) {
                    try {
                        // the result is wrapped in one extra character on each side
                        ApiEndpoints.apiHost = Base64Util.decode(w.getResult().substring(1, w.getResult().length() - 1));
                        Logger.getInstance().log("----TranRouteLogic----", "切换的域名=" + ApiEndpoints.apiHost);
                        SdkInitializer.getInstance().init(activity, listener);
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.loginError(new LoginError(1, "域名切割失败,登陆失败"));
                        }
                        ToastUtil.showToast(AppContext.getAppContext(), "域名切换失败,请联系客服~");
                    }
                }
            }

            @Override
            public void onFail(String s) {
                if (listener != null) {
                    listener.loginError(new LoginError(1, s));
                }
                ToastUtil.showToast(AppContext.getAppContext(), "域名切换失败,请联系客服~");
            }
        });
        task.execute();
    }
}
