/*
 * Defines the operations SdkApi forwards, each taking the host activity, the game id read from the
 * request and the applet callback that reports the result. SdkApi fills the string arguments of
 * createRole2, enterGame, levelUpgrade and pay with the whole request JSON.
 */
package app.sdk.delegate;

import android.app.Activity;

import com.syvonix.lib.applet.interfaces.ICallback;

public interface SdkDelegate {

    void init(Activity activity, int gameId, String appId, ICallback minisLoginCallback);

    void login(Activity activity, int gameId, ICallback minisLoginCallback);

    void createRole2(Activity activity, int gameId, String roleId, ICallback minisLoginCallback);

    void enterGame(Activity activity, int gameId, String request, ICallback minisLoginCallback);

    void levelUpgrade(Activity activity, int gameId, String request, ICallback minisLoginCallback);

    void pay(Activity activity, int gameId, String cpUserid, String payInfo, ICallback minisLoginCallback);

}
