/*
 * Holds the server base address and the relative endpoint paths that request classes append to it,
 * as GetTokenApi does with GETDOWNTOKEN.
 */
package com.dralato.release.boxlibrary.sdk.api;

public class Url {

    public static boolean Test = false;
    /**
     * BASE_URL is computed once during class initialisation. Test is already false at that point
     * because static fields initialise in textual order, and changing Test later does not change
     * BASE_URL.
     */
    public static String BASE_URL = isTest()?"https://release-test.sdkhost.example/":"https://release.sdkhost.example/";

    static {
        // The start command and the tests point the box server at the game server stand-in.
        String gameServer = System.getProperty("game.server");
        // When the game.server system property is set, its value replaces BASE_URL with a slash
        // appended, so the relative paths below join cleanly.
        if (gameServer != null) {
            BASE_URL = gameServer + "/";
        }
    }
    public static final String INIT_URL = "account/initial";
    public static final String HEARTBEAT_URL
            = "account/heartbeat";
    public static final String LOGIN_URL = "account/login";
    public static final String ORDER_GENERATE_URL = "account/order/generate";
    public static final String ROLE_ESTABLISH_URL = "account/role/establish";
    public static final String ROLE_UPDATE_URL = "account/role/updatelevel";
    public static final String LOGOUT_URL = "account/logout";
    public static final String QUIT_URL = "account/quit";
    public static final String INTERCEPT_URL = "account/loginfilter";
    public static final String GETDOWNTOKEN = "account/getdowntoken";
    public static final String ORDER_SIGN_URL = "account/order/sign";

    public static boolean isTest(){
        return Test;
    }
}
