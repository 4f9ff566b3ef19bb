/*
 * Registers the host-side handler for custom API calls made by mini games, and acts on the method
 * name. "sdkInit" reads a gameId from the JSON params and answers with the base info stored for
 * that id, serialized to JSON, or fails with code 1. GameLauncher.setBaseInfo stores that base
 * info. "closeAllMiniGame" and "exitAllMiniGame" close or finish the applets, then report a
 * minimize or close event when GameLauncher holds a game session. Calls with a null callback, and
 * any other method name, get no response.
 */
package app.sdk.bridge;

import com.dalsalor.yiyuan.utils.GsonUtils;
import com.syvonix.lib.applet.client.FinAppClient;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;

import app.core.common.model.GameBasicInfo;
import app.common.helpers.LogUtils;

import app.analytics.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序的回调监听
 * 小游戏的启动回调，需要通过该回调，获取到参数，然后才能正常启动小游戏
 */
public class AppletCallHandler {

    /**
     * Shared instance, created lazily by getInstance on first use.
     */
    public static volatile AppletCallHandler instance;

    public static AppletCallHandler getInstance() {
        if (instance == null) {
            instance = new AppletCallHandler();
        }
        return instance;
    }

    /**
     * Key read from the sdkInit params; it matches the "gameId" key that
     * GameSdkAdapter.initInMainProcess writes.
     */
    public String gameIdKey = "gameId";

    /**
     * Until this runs, custom applet calls are not answered by this class.
     */
    public void registerCallHandler() {
        // 注册小程序内自定义 API 回调
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler((method, params, callback) -> {
            // 小游戏传递过来的参数param，为 JSON 字符串格式
            if (callback != null) {
                if (method.equals("sdkInit")) {
                    try {
                        if (params == null || params.isEmpty()) {
                            callback.onError(1, "传过来的参数为空~");
                        } else {
                            JSONObject jsonObject = new JSONObject(params);
                            // optInt yields 0 when the key is missing or not numeric, so
                            // {"ygAppId":"x"} looks up the base info for gameId 0.
                            int gameId = jsonObject.optInt(gameIdKey);
                            LogUtils.log("----InfoFromApp----", "获取参数传入的gameId = " + gameId);

                            // Null when nothing was stored for this gameId, which happens when
                            // GameLauncher never reached setBaseInfo for it.
                            BoxBaseInfoBean data = GetBaseInfoUtils.getInstance(gameId).getBoxBaseInfo();
                            if (data != null) {
                                callback.onSuccess(GsonUtils.Companion.toJson(data));
                            } else {
                                callback.onError(1, "请先初始化基础参数");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Text that is not a JSON object, such as "abc", ends here and fails with
                        // code 1 and the parser message.
                        callback.onError(1, e.getMessage());
                    }
                } else if (method.equals("closeAllMiniGame")) {
                    OpenMiniGameUtils.Companion.getLazyInstance().closeApplets();
                    // Session is whatever launchGame last stored; scan launches leave it
                    // unchanged, and a null session skips the event.
                    GameBasicInfo gameInfo = GameLauncher.getInstance().getGameSession();
                    if (gameInfo != null) {
                        EventReporter.reportSmallGameMinimizeClick(gameInfo.getGameId(), gameInfo.getGameName());
                    }
                } else if (method.equals("exitAllMiniGame")) {
                    OpenMiniGameUtils.Companion.getLazyInstance().finishAllApplets();
                    GameBasicInfo gameInfo = GameLauncher.getInstance().getGameSession();
                    if (gameInfo != null) {
                        EventReporter.reportSmallGameCloseClick(gameInfo.getGameId(), gameInfo.getGameName());
                    }
                }
            }
        });
    }
}
