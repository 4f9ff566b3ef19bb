/*
 * Logs at error level. A null message is written as the text "null".
 */
package com.dralato.release.boxlibrary.sdk.util;

import android.util.Log;

public class SDKLog {
    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
