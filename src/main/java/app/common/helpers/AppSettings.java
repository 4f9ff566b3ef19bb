package app.common.helpers;

import android.content.Context;

/**
 * App-wide settings and state, set up once the user has accepted the protocol.
 */
public class AppSettings {

    private static Context context;

    public static void init(Context context) {
        AppSettings.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
