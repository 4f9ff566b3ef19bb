package com.dalsalor.yiyuan.utils.bugly;

import android.os.Build;

/**
 * An error reported to the crash reporter by message.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }

    /** The device the error happened on, appended to reported messages. */
    public static String getExtraInfo() {
        return " [" + Build.MANUFACTURER + " " + Build.MODEL + ", SDK " + Build.VERSION.SDK_INT + "]";
    }
}
