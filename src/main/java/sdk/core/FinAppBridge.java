/*
 * Passes method calls between the main process and the applet process of the FinApp client
 * library. From the main process, calls go to the applet that is currently open. Inside the applet
 * process, registerMainProcessHandler installs a handler for calls coming the other way, and that
 * handler acts only on payDialogResume, by restarting the pay dialog's order check.
 */
package sdk.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager;

import app.sdk.login.Logger;
import sdk.logic.PayManager;

public class FinAppBridge {

    public static void invokeAppletMethod(String method, String params) {
        // Fire-and-forget: the callback ignores success, error and progress.
        invokeAppletMethodWithCallback(method, params, new FinCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int percent, String description) {

            }
        });
    }


    public static void invokeAppletMethodWithCallback(String method, String params, FinCallback<String> callback) {
        String currentAppletId = FinAppClient.INSTANCE.getAppletApiManager().getCurrentAppletId();
        // With no applet open, the call is dropped and the callback is never invoked.
        if (null != currentAppletId) {
            FinAppClient.INSTANCE.getAppletApiManager().callInAppletProcess(
                    currentAppletId,
                    method,
                    params,
                    callback
            );
        }
    }

    public static void registerMainProcessHandler(Context context) {

        // Registers only when running in the applet process; in any other process this does
        // nothing.
        if (FinAppClient.INSTANCE.isFinAppProcess(context)) {
            FinAppProcessClient.INSTANCE.getAppletProcessApiManager().setMainProcessCallHandler(new IAppletProcessApiManager.MainProcessCallHandler() {
                @Override
                public void onMainProcessCall(@NonNull String method, @Nullable String params, @Nullable FinCallback<String> callback) {
                    Logger.getInstance().log("CrossProcessInvoke", "处理主进程的方法调用：" + method + ", params:" + params);

                    // 恢复支付弹窗
                    if ("payDialogResume".equals(method)) {
                        // Skips when PayManager has no dialog. Any other method name is only
                        // logged, and the callback is never answered.
                        if (null != PayManager.getInstance().getDialog()) {
                            PayManager.getInstance().getDialog().scheduleCheckOrder();
                        }
                    }
                }
            });
        }
    }
}
