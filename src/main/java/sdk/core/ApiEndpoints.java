/*
 * Builds the SDK API endpoint URLs by appending fixed paths to apiHost. When the game.server
 * system property is set, the static block replaces both apiHost and fusHost with it before any
 * endpoint is read.
 */
package sdk.core;

public class ApiEndpoints {
    public static boolean debugMode;

    public static String apiHost = false ? "https://staging-gateway.example" : "https://gateway.example";

    /**
     * Chosen once during class initialization, so setting debugMode afterwards does not change
     * fusHost.
     */
    public static String fusHost = debugMode ? "https://staging-portal.example" : "http://portal.example";

    static {
        // The start command and the tests point both hosts at the game server stand-in.
        String gameServer = System.getProperty("game.server");
        if (gameServer != null) {
            apiHost = gameServer;
            fusHost = gameServer;
        }
    }

    public static String getAddRoleInfoUrl() {
        return getBaseUrl() + "/sdkapi/members/addRoleInfo";
    }

    public static String getInitUrl() {
        return getBaseUrl() + "/sdkapi/user/init";
    }

    public static String getGameUserLoginUrl() {
        return getBaseUrl() + "/sdkapi/user/login/gameuser";
    }

    public static String getTokenLoginUrl() {
        return getBaseUrl() + "/sdkapi/user/login/token";
    }

    public static String getOnlineUrl() {
        return getBaseUrl() + "/sdkapi/user/online";
    }

    /**
     * Reads apiHost on every call, so a host value H makes getInitUrl return H followed by
     * /sdkapi/user/init.
     */
    public static String getBaseUrl() {
        return apiHost;
    }
}
