package app.sdk.bridge2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.game.sdk.ui.FloatWebDialog;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.FinAppAIDLService;
import com.syvonix.lib.applet.model.Event;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.sdk.bridge.GameLauncher;
import app.sdk.bridge.GameSdkAdapter;
import app.webbridge.JsBridge;
import game.sdk.GameConfig2;
import game.server.GameServer;

/**
 * Drives the SDK as a running mini game does: the box signed in and the game's base info stored,
 * the main process answering the applet process, and the game's JS calling SdkApi.
 */
public class SdkFlow {

    public static final int GAME_ID = 77;

    /** The answer the game's JS gets for one call. */
    public static class JsCallback implements ICallback {
        public volatile JSONObject success;
        public volatile JSONObject fail;

        public boolean answered() { return success != null || fail != null; }
        public void onSuccess(JSONObject result) { success = result; }
        public void onFail() { fail = new JSONObject(); }
        public void onFail(JSONObject result) { fail = result; }
        public void onCancel() { fail = new JSONObject(); }
        public void onCancel(JSONObject result) { fail = result; }
        public Event getEvent() { return null; }
        public void startActivity(Intent intent) { }
        public void startActivityForResult(Intent intent, int requestCode) { }
    }

    public static Activity start() throws Exception {
        GameServer.start();
        GameConfig2.initialized = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    /** The box user yyToken signed in and the game's base info stored; the SdkApi of the game's page. */
    public static SdkApi miniGame(Activity activity, String yyToken) {
        LoginData login = new LoginData();
        login.setToken("app-token");
        login.setYyToken(yyToken);
        UserManager.Companion.getInstance().setLoginData(login);
        UserManager.Companion.getInstance().setUserData(new UserData());
        GameLauncher.getInstance().setBaseInfo(GAME_ID, "gt-" + yyToken);
        FinAppProcessClient.INSTANCE.setAppServer(FinAppAIDLService.SERVER);
        return new SdkApi(activity, new GameSdkAdapter());
    }

    /** Signs the box user out again, as other tests expect to start signed out. */
    public static void signOut() {
        UserManager.Companion.getInstance().setLoginData(null);
        UserManager.Companion.getInstance().setUserData(null);
    }

    public static JsCallback call(SdkApi api, String name, JSONObject params) {
        JsCallback callback = new JsCallback();
        api.invoke(name, params, callback);
        await(callback::answered);
        return callback;
    }

    public static JsCallback initAndLogin(SdkApi api) throws Exception {
        JSONObject game = new JSONObject().put("gameId", GAME_ID).put("YG_APPID", "yg-app-1");
        call(api, "sdkInit", game);
        return call(api, "sdkLogin", game);
    }

    public static JSONObject role(String level) throws Exception {
        return new JSONObject().put("gameId", GAME_ID).put("roleId", "r1").put("roleName", "Knight").put("roleLevel", level)
                .put("zoneId", "s1").put("zoneName", "Server 1").put("serverId", "s1");
    }

    public static JSONObject pay(String cpOrderId) throws Exception {
        return role("3").put("money", "600").put("cpOrderId", cpOrderId).put("productId", "gem").put("productName", "Gems");
    }

    public static GameServer.Order order(String cpOrderId) {
        for (GameServer.Order o : GameServer.orders.values()) {
            if (cpOrderId.equals(o.cpOrderId)) {
                return o;
            }
        }
        return null;
    }

    /** Waits until the recharge page of the order with this cp order id is showing. */
    public static GameServer.Order awaitPayPage(String cpOrderId) {
        await(() -> order(cpOrderId) != null && GameConfig2.channel != null && GameConfig2.channel.contains(order(cpOrderId).orderId)
                && FloatWebDialog.instance != null && FloatWebDialog.instance.isShowing());
        return order(cpOrderId);
    }

    public static JsBridge ix() {
        return (JsBridge) shadowOf(FloatWebDialog.instance.webView).getJavascriptInterface("ix");
    }

    /** Runs the main looper in 50 ms steps of its clock, giving the server threads real time too. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }
}
