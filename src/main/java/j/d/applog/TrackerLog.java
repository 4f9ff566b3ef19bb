/*
 * Logs an error and its throwable under the caller's tag.
 */
package j.d.applog;

import android.util.Log;

public final class TrackerLog {
    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
