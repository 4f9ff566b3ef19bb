package com.dralato.release.boxlibrary.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.game.sdk.ui.FloatWebDialog;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.webbridge.JsBridge;
import game.sdk.GameConfig2;
import game.server.GameServer;
import sdk.core.AppContext;

/**
 * Drives the release SDK the way the mini game's host does: base info stored per game, then the
 * YYReleaseSDK calls, with the main looper run until the answers arrive.
 */
public class SdkFlow {

    public static final int GAME_ID = 77;

    public static class Recorder implements ICallback {
        public final List<String> events = new CopyOnWriteArrayList<>();
        public volatile UserInfoModel user;
        public volatile String payResult;

        public void initSuccess() { events.add("init"); }
        public void loginSuccess(UserInfoModel model) { user = model; events.add("login"); }
        public void logoutSuccess() { events.add("logout"); }
        public void exitSuccess() { events.add("exit"); }
        public void paySuccess(String orderId) { payResult = orderId; events.add("pay"); }
        public void setGameInfoSuccess(String loginTime) { events.add("gameInfo"); }
        public void createRoleSuccess() { events.add("createRole"); }
        public void onError(int code, String msg) { events.add("error" + code + ":" + msg); }

        public String error(int code) {
            for (String e : events) {
                if (e.startsWith("error" + code + ":")) {
                    return e;
                }
            }
            return null;
        }
    }

    public static Activity start() throws Exception {
        GameServer.start();
        GameConfig2.initialized = false;
        GameConfig2.debugMode = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        AppContext.init(activity);
        return activity;
    }

    public static Recorder initAndLogin(Activity activity, String yyToken) {
        BoxBaseInfoBean bean = new BoxBaseInfoBean();
        bean.setAppId("yg-app-1");
        bean.setGameId(GAME_ID);
        bean.setYyToken(yyToken);
        bean.setGameToken("game-token");
        bean.setDeviceId("device-1");
        GetBaseInfoUtils.getInstance(GAME_ID).setBoxBaseInfo(bean);
        Recorder recorder = new Recorder();
        YYReleaseSDK.getInstance().sdkInit(activity, GAME_ID, recorder);
        await(() -> recorder.events.contains("init"));
        YYReleaseSDK.getInstance().sdkLogin(activity, GAME_ID, recorder);
        await(() -> recorder.user != null || recorder.error(2) != null);
        return recorder;
    }

    /**
     * Runs the main looper in 50 ms steps of its clock, giving the server threads real time too.
     */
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
    public static JsBridge ix() {
        return (JsBridge) shadowOf(FloatWebDialog.instance.webView).getJavascriptInterface("ix");
    }

    public static GameInfo role() {
        GameInfo role = new GameInfo();
        role.setRoleId("r1");
        role.setRoleName("Knight");
        role.setRoleLevel("3");
        role.setZoneId("s1");
        role.setZoneName("Server 1");
        role.setServerId("s1");
        return role;
    }

    public static GamePayInfo payInfo(String cpOrderId) {
        GamePayInfo pay = new GamePayInfo();
        pay.setMoney("600");
        pay.setCpOrderId(cpOrderId);
        pay.setProductId("gem");
        pay.setProductName("Gems");
        return pay;
    }

    public static GameServer.Order order(String cpOrderId) {
        for (GameServer.Order o : GameServer.orders.values()) {
            if (cpOrderId.equals(o.cpOrderId)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Waits until the recharge page of the order with this cp order id is showing.
     */
    public static GameServer.Order awaitPayPage(String cpOrderId) {
        await(() -> order(cpOrderId) != null && GameConfig2.channel != null && GameConfig2.channel.contains(order(cpOrderId).orderId)
                && FloatWebDialog.instance != null && FloatWebDialog.instance.isShowing());
        return order(cpOrderId);
    }
}
