package com.syvonix.xlog;

import android.util.Log;

/**
 * Stand-in for the vendor xlog library's JS and bridge trace (the library isn't served): traces
 * go to logcat under the tag "XLog".
 */
public final class XLog {

    private XLog() {
    }

    public static void logJs(String appId, String js) {
        Log.v("XLog", appId + " js: " + js);
    }

    public static void logBridgeCall(String appId, String kind, String event, String params) {
        Log.v("XLog", appId + " " + kind + " " + event + " " + params);
    }
}
