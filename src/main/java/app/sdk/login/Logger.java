package app.sdk.login;

import android.util.Log;

/**
 * SDK log output, one line per call under the caller's tag.
 */
public class Logger {

    public static Logger instance;

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void log(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
