/*
 * Logs an error and its throwable under the AppLog tag.
 */
package j.d.applog;

import android.util.Log;

public final class DebugLog {
    public static void error(String message, Throwable e) {
        Log.e("AppLog", message, e);
    }
}
