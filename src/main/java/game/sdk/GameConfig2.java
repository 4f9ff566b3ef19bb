/*
 * Process-wide mutable SDK settings and state kept in static fields; GameSDKApi.initDisplay fills
 * screenWidth and screenHeight, which stay 0 until then.
 */
package game.sdk;

import app.sdk.login.UserSession;

public class GameConfig2 {
    public static String channel;
    public static boolean sdkEnabled = true;
    public static boolean logEnabled = false;
    public static boolean debugMode = false;

    public static UserSession accountState;

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int densityDpi = 0;

    public static long startTime;
    public static boolean initialized = false;
    public static boolean loggedIn = false;
    public static boolean sandboxMode = false;

    public static int timeout;
    public static int retryCount;
}
