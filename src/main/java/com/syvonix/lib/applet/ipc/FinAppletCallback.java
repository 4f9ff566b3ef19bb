/*
 * Lives in the applet process and is handed to the main process, which keeps it in
 * FinAppAIDLService's registry under getAppId. Close, bring-to-front and invoke requests act on
 * the given activity or go to FinAppProcessClient. The other callbacks do nothing or report fixed
 * or activity-derived values.
 */
package com.syvonix.lib.applet.ipc;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.syvonix.lib.applet.client.FinAppProcessClient;

import app.aidl.AppCallback;
import app.aidl.AppCallback2;
import app.aidl.ServiceCallback;

/**
 * Applet-process end of the AIDL pair: the main process closes the applet, brings it to the
 * front and calls into it through this.
 */
public class FinAppletCallback extends AppCallback2.Stub {

    private final Activity activity;
    private final String appId;

    public FinAppletCallback(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    @Override
    public void onClose(AppInfo appInfo) {
        // Binder calls run on a binder thread, so finish is posted to the activity's UI thread.
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public void onPageShow(AppInfo appInfo) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Uses this activity's own task id; the AppInfo argument is not consulted.
        am.moveTaskToFront(activity.getTaskId(), 0);
    }

    @Override
    public void onInvoke(AppInfo appInfo, String method, String params, int number, AppCallback callback) {
        // The number argument is dropped; the answer goes back to the main process through the
        // given callback.
        FinAppProcessClient.INSTANCE.onMainProcessCall(method, params, callback);
    }

    @Override
    public String getAppId() { return appId; }

    @Override
    public void onAttach(AppInfo appInfo, AppCallback callback) { }

    @Override
    public void onDetach(AppCallback callback) { }

    @Override
    public void onLaunch(AppInfo appInfo, String first, String second, AppCallback callback) { }

    @Override
    public void onMessage(AppInfo appInfo, String first, String second) { }

    @Override
    public void onNavigate(AppInfo appInfo, String first, String second) { }

    @Override
    public void onRequest(AppInfo appInfo, String value, AppCallback callback) { }

    @Override
    public void onSubmit(AppInfo appInfo, String first, String second, int number, AppCallback callback) { }

    /**
     * The session id is the app id itself.
     */
    @Override
    public String getSessionId() { return appId; }

    @Override
    public boolean isEnabled(String value) { return true; }

    /**
     * isLoaded and getStatus both follow isFinishing and ignore their argument. After finish, the
     * applet reads as not loaded with status 0; before it, as loaded with status 1.
     */
    @Override
    public boolean isLoaded(String value) { return !activity.isFinishing(); }

    @Override
    public void onError(String value) { }

    @Override
    public void onReady() { }

    @Override
    public void onResult(String first, String second) { }

    @Override
    public void onSave(String first, String second) { }

    @Override
    public void onStart(AppInfo appInfo, boolean flag, ServiceCallback callback) { }

    @Override
    public void onStop() { }

    @Override
    public int getStatus() { return activity.isFinishing() ? 0 : 1; }
}
