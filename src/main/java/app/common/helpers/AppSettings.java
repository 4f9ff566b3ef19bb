package app.common.helpers;

import android.content.Context;

/**
 * App-wide settings and state, set up once the user has accepted the protocol.
 */
public class AppSettings {

    public static final String KEY_USER_TOKEN = "user_token";

    private static Context context;

    public static void init(Context context) {
        AppSettings.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Whether a user is logged in: the login stores the user's token under KEY_USER_TOKEN. */
    public static boolean isLogin() {
        return !PrefUtils.getString(KEY_USER_TOKEN, "").isEmpty();
    }
}
