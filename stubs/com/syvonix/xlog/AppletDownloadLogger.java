package com.syvonix.xlog;

import android.util.Log;

/**
 * Stand-in for the vendor xlog library's download trace (the library isn't served): logcat, tag
 * "AppletDownload".
 */
public final class AppletDownloadLogger {

    private AppletDownloadLogger() {
    }

    public static void onStart(String appId, String url) {
        Log.d("AppletDownload", "start " + appId + " " + url);
    }

    public static void onResult(boolean success, String appId, String url, String name, String message) {
        Log.d("AppletDownload", (success ? "done " : "failed ") + appId + " " + url + " " + name + " " + message);
    }
}
