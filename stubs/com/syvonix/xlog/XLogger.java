package com.syvonix.xlog;

/**
 * Stand-in for the vendor xlog library's logger facade (the library isn't served).
 */
public final class XLogger {

    private XLogger() {
    }

    public static void logJs(String appId, String js) {
        XLog.logJs(appId, js);
    }
}
