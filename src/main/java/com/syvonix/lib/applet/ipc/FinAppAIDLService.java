/*
 * Tracks the applet processes from the main process. A bound Binder stub receives their start
 * results, lifecycle events, close reports and calls to the host. Static methods let host code
 * close, raise or call into running applets. RUNNING maps app ids to each applet's AppCallback2,
 * and PENDING_STARTS holds start callbacks until a result arrives; both maps are touched only
 * under the class lock, and calls out to applets are made after reading or copying under it.
 * currentAppId follows successful starts and resumes and is cleared when that applet closes. The
 * report methods only log their first two arguments, and many other stub methods do nothing or
 * return null or false.
 */
package com.syvonix.lib.applet.ipc;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.syvonix.lib.applet.client.AppletApiManager;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo;
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.aidl.AppCallback;
import app.aidl.AppCallback2;
import app.aidl.AppServer;

/**
 * Main-process end of the applet AIDL pair: applet processes bind it, report their start result
 * and lifecycle, and exchange calls with the host through it.
 */
public class FinAppAIDLService extends Service {

    private static final String TAG = "FinAppAIDLService";

    /**
     * Running applets by app id, in registration order. A second registration for the same id
     * replaces the first callback. Entries leave on a close report, on unregister or on
     * closeAll(true).
     */
    private static final Map<String, AppCallback2> RUNNING = new LinkedHashMap<>();
    /**
     * Start callbacks waiting for their applet's open or failure report; each is taken at most
     * once.
     */
    private static final Map<String, FinCallback<String>> PENDING_STARTS = new LinkedHashMap<>();
    /**
     * Volatile because getCurrentAppId reads it on Binder threads without the class lock, while
     * some writers hold the lock and others do not.
     */
    public static volatile String currentAppId;

    /**
     * One stub serves every binding, so all applet processes share the same static maps.
     */
    public static final AppServer.AppServerStub SERVER = new Server();

    @Override
    public IBinder onBind(Intent intent) {
        return SERVER;
    }

    /**
     * Keeps the caller's callback of a start until the applet reports its result; key is the app
     * id, or the QR code's code id while the app id is not yet known.
     */
    public static synchronized void pendingStart(String key, FinCallback<String> callback) {
        // A null callback is not stored. A second start under the same key replaces the first
        // callback, which then never hears a result.
        if (callback != null) PENDING_STARTS.put(key, callback);
    }

    /**
     * Looks up the callback by app id, else takes the only entry left, which covers a start keyed
     * by a QR code id. For example, with only "code42" waiting, a report for "appA" misses on
     * remove("appA"), sees size 1 and returns that callback. With two or more non-matching entries
     * it returns null and leaves them waiting.
     */
    private static synchronized FinCallback<String> takePendingStart(String appId) {
        FinCallback<String> callback = PENDING_STARTS.remove(appId);
        if (callback == null && PENDING_STARTS.size() == 1) {
            String key = PENDING_STARTS.keySet().iterator().next();
            callback = PENDING_STARTS.remove(key);
        }
        return callback;
    }

    /**
     * Reports a start outcome to the waiting caller and to the host's lifecycle callback. The
     * callback is removed under the lock first, so a repeated report cannot reach the same caller
     * twice.
     */
    private static void onAppletResult(String appId, boolean success, int code, String message) {
        FinCallback<String> callback = takePendingStart(appId);
        IAppletLifecycleCallback lifecycle = FinAppClient.INSTANCE.getAppletApiManager().getAppletLifecycleCallback();
        if (success) {
            // Set before the callbacks run, so a callback that asks the stub for the current app
            // already sees this one.
            currentAppId = appId;
            if (callback != null) callback.onSuccess(appId);
            if (lifecycle != null) lifecycle.onInitComplete(appId);
        } else {
            if (callback != null) callback.onError(code, message);
            // On a failure without a message, the lifecycle callback gets an empty string rather
            // than null.
            if (lifecycle != null) lifecycle.onFailure(appId, message == null ? "" : message);
        }
    }

    private static synchronized void register(AppCallback2 callback) {
        // getAppId is a call back into the applet's process, made while the class lock is held.
        RUNNING.put(callback.getAppId(), callback);
    }

    private static synchronized void unregister(AppCallback2 callback) {
        // Removes by value, so the entry goes whatever key it was stored under.
        RUNNING.values().remove(callback);
    }

    /**
     * All four close reports land here. currentAppId is cleared only when it names the closing
     * applet, so closing a background applet leaves the foreground one current.
     */
    private static synchronized void onAppletClosed(String appId) {
        RUNNING.remove(appId);
        if (appId != null && appId.equals(currentAppId)) currentAppId = null;
    }

    private static void onLifecycle(String appId, String event, String data) {
        IAppletLifecycleCallback lifecycle = FinAppClient.INSTANCE.getAppletApiManager().getAppletLifecycleCallback();
        // Events are dropped, not queued, when the host has set no lifecycle callback or the app
        // id is null. In that case an onResume does not move currentAppId either.
        if (lifecycle == null || appId == null) return;
        switch (event) {
            case "onCreate": lifecycle.onCreate(appId); break;
            case "onStart": lifecycle.onStart(appId); break;
            // A resume makes its applet current, so currentAppId tracks the applet most recently
            // brought to the foreground.
            case "onResume": currentAppId = appId; lifecycle.onResume(appId); break;
            case "onPause": lifecycle.onPause(appId); break;
            case "onStop": lifecycle.onStop(appId); break;
            case "onDestroy": lifecycle.onDestroy(appId); break;
            // Any other event name is only logged, together with its data.
            default: Log.d(TAG, "message " + event + " from " + appId + ": " + data);
        }
    }

    /**
     * Runs a host-side call made by an applet and answers on the applet's reply stub. With no
     * handler, the reply is an error with code -1.
     */
    private static void handleAppletCall(String method, String params, AppCallback reply) {
        AppletApiManager.AppletProcessCallHandler handler = FinAppClient.INSTANCE.getAppletApiManager().getAppletProcessCallHandler();
        if (handler == null) {
            sendError(reply, -1, "no handler for " + method);
            return;
        }
        // The handler's result is forwarded as is. A reply that fails over Binder, for example
        // because the applet process died, is logged rather than thrown back into the handler.
        handler.onAppletProcessCall(method, params, new FinCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (reply != null) reply.onSuccess(result);
                } catch (RemoteException e) {
                    Log.e(TAG, "reply failed: " + e.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                sendError(reply, code, error);
            }

            // Progress updates are not forwarded to the applet.
            @Override
            public void onProgress(int status, String info) {
            }
        });
    }

    /**
     * A null reply stub makes this a no-op.
     */
    private static void sendError(AppCallback reply, int code, String message) {
        try {
            if (reply != null) reply.onError(code, message);
        } catch (RemoteException e) {
            Log.e(TAG, "reply failed: " + e.getMessage());
        }
    }

    private static synchronized List<AppCallback2> applets() {
        // Copies the values under the lock, so callers can iterate and call into applets without
        // holding it.
        return new ArrayList<>(RUNNING.values());
    }

    /**
     * Asks every running applet to close. With finish false, the entries stay until each applet
     * reports its close. With finish true, the registry and currentAppId are cleared at once.
     */
    public static void closeAll(boolean finish) {
        for (AppCallback2 applet : applets()) {
            // Each call crosses into the applet's process, where FinAppletCallback finishes the
            // activity on its UI thread.
            applet.onClose(new AppInfo(applet.getAppId()));
        }
        if (finish) {
            synchronized (FinAppAIDLService.class) {
                RUNNING.clear();
                currentAppId = null;
            }
        }
    }

    /**
     * Asks the applet's process to bring its task to the front; an id that is not registered does
     * nothing.
     */
    public static void moveTaskToFront(String appId) {
        AppCallback2 applet;
        synchronized (FinAppAIDLService.class) {
            applet = RUNNING.get(appId);
        }
        if (applet != null) applet.onPageShow(new AppInfo(appId));
    }

    /**
     * Calls a method inside a running applet. The answer comes back on a Binder thread through the
     * stub below. An unregistered id fails at once with code -1.
     */
    public static void callInApplet(String appId, String method, String params, FinCallback<String> callback) {
        AppCallback2 applet;
        synchronized (FinAppAIDLService.class) {
            applet = RUNNING.get(appId);
        }
        if (applet == null) {
            if (callback != null) callback.onError(-1, "applet " + appId + " is not running");
            return;
        }
        // The 0 fills the number argument, which FinAppletCallback.onInvoke does not pass on.
        applet.onInvoke(new AppInfo(appId), method, params, 0, new AppCallback.Stub() {
                @Override
                public void onSuccess(String result) {
                    if (callback != null) callback.onSuccess(result);
                }

                @Override
                public void onError(int code, String message) {
                if (callback != null) callback.onError(code, message);
            }
        });
    }

    /**
     * Binder entry points for applet processes. Calls arrive on Binder threads, so the maps are
     * read and written only under the class lock.
     */
    private static class Server extends AppServer.AppServerStub {

        @Override
        public void addAppInfo(FinAppInfo finAppInfo) { }

        @Override
        public Map getAllCaches() { return null; }

        @Override
        public Map getAppStates() { return null; }

        @Override
        public String getCurrentAppId() { return currentAppId; }

        /**
         * Returns a copy taken under the lock, so later registrations do not change it.
         */
        @Override
        public Map getRunningApps() { synchronized (FinAppAIDLService.class) { return new HashMap<>(RUNNING); } }

        @Override
        public Map getWebViewCookie(String str) { return null; }

        /**
         * True only for an applet currently registered as running, not for one that is merely
         * installed.
         */
        @Override
        public boolean isAppInstalled(String str) { synchronized (FinAppAIDLService.class) { return RUNNING.containsKey(str); } }

        @Override
        public boolean isRunning() { synchronized (FinAppAIDLService.class) { return !RUNNING.isEmpty(); } }

        @Override
        public boolean launchApp(String str) { return false; }

        @Override
        public void onNavigationBarCloseButtonClicked(String str) { }

        /**
         * A putValue report counts as a failed start: the int is the error code and the second
         * string is its message.
         */
        @Override
        public void putValue(String str, int i, String str2) { onAppletResult(str, false, i, str2); }

        @Override
        public void queryAppInfo(String str, String str2, AppCallback appCallback) { }

        @Override
        public void registerAppCallback(AppCallback appCallback) { }

        @Override
        public void registerAppInfo(FinAppInfo finAppInfo) { }

        @Override
        public void registerCallback2(AppCallback2 appCallback2) { register(appCallback2); }

        @Override
        public void registerEventCallback(String str, AppCallback appCallback) { }

        @Override
        public void removeAppInfo(FinAppInfo finAppInfo) { }

        @Override
        public void removeAppTask(String str) { }

        @Override
        public void reportAdEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) { Log.d(TAG, "reportAdEvent " + str + " " + str2); }

        @Override
        public void reportAppEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, String str8) { Log.d(TAG, "reportAppEvent " + str + " " + str2); }

        @Override
        public void reportClickEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportClickEvent " + str + " " + str2); }

        @Override
        public void reportCustomEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, String str6) { Log.d(TAG, "reportCustomEvent " + str + " " + str2); }

        @Override
        public void reportErrorEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportErrorEvent " + str + " " + str2); }

        @Override
        public void reportEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportEvent " + str + " " + str2); }

        @Override
        public void reportExposureEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportExposureEvent " + str + " " + str2); }

        @Override
        public void reportLaunchEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j) { Log.d(TAG, "reportLaunchEvent " + str + " " + str2); }

        @Override
        public void reportNetworkEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, String str6, long j2, String str7, String str8) { Log.d(TAG, "reportNetworkEvent " + str + " " + str2); }

        @Override
        public void reportPayEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) { Log.d(TAG, "reportPayEvent " + str + " " + str2); }

        @Override
        public void reportPerformanceEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportPerformanceEvent " + str + " " + str2); }

        @Override
        public void reportShareEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportShareEvent " + str + " " + str2); }

        @Override
        public void reportTimingEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, long j2, long j3, String str6) { Log.d(TAG, "reportTimingEvent " + str + " " + str2); }

        @Override
        public void reportViewEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) { Log.d(TAG, "reportViewEvent " + str + " " + str2); }

        /**
         * The second string names the host method and the third carries its parameters; the other
         * arguments are not used here.
         */
        @Override
        public void requestAppData(String str, String str2, String str3, String str4, Map map, boolean z, boolean z2, AppCallback appCallback) { handleAppletCall(str2, str3, appCallback); }

        @Override
        public void requestAppInfo(String str, String str2, String str3, Map map, boolean z, boolean z2, AppCallback appCallback) { }

        /**
         * Carries lifecycle and other messages as app id, event name and data.
         */
        @Override
        public void sendMessage(String str, String str2, String str3) { onLifecycle(str, str2, str3); }

        @Override
        public void setAppIcon(String str, Bitmap bitmap, AppCallback appCallback) { }

        @Override
        public void setAppSetting(String str, String str2, boolean z, boolean z2) { }

        @Override
        public void setAppVisible(String str, boolean z, boolean z2) { }

        @Override
        public void setPreference(String str, String str2) { }

        @Override
        public void setResultCallback(AppCallback appCallback) { }

        @Override
        public void setWebViewCookie(String str, String str2) { }

        @Override
        public void shareAppImage(String str, String str2, String str3, String str4, Bitmap bitmap, AppCallback appCallback) { }

        @Override
        public void unregisterAppCallback(AppCallback appCallback) { }

        @Override
        public void unregisterCallback2(AppCallback2 appCallback2) { unregister(appCallback2); }

        @Override
        public void unregisterEventCallback(String str, AppCallback appCallback) { }

        @Override
        public void updateAppInfo(FinAppInfo finAppInfo) { }

        /**
         * An open report is a successful start for that app id.
         */
        @Override
        public void openApplet(String appId) { onAppletResult(appId, true, 0, null); }

        /**
         * Close, stop, finish and kill reports all remove the applet in the same way.
         */
        @Override
        public void closeApplet(String appId) { onAppletClosed(appId); }

        @Override
        public void stopApplet(String appId) { onAppletClosed(appId); }

        @Override
        public void finishRunningApplet(String appId) { onAppletClosed(appId); }

        @Override
        public void killApplet(String appId) { onAppletClosed(appId); }

        @Override
        public void clearAppData(String appId) { }

        @Override
        public boolean feedback(Bundle payload) { return false; }
    }
}
