/*
 * Exercises the game SDK API as a mini game calls it, through SdkFlow helpers and a local game
 * server that records accounts, role reports, online reports and orders. Each test starts a page,
 * signs a mini game in with a launch token, then calls an SDK method and checks what the game's
 * callback got or what reached the server: login returns the server's uid and session, an empty
 * account and a game without stored base info are refused, the heartbeat reports the user online,
 * role creation and level-ups post the role's fields, and pay opens the recharge page and answers
 * once the order is reported paid.
 */
package app.sdk.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.game.sdk.ui.FloatWebDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import game.sdk.GameConfig2;
import game.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {

    @After
    public void signOut() {
        // Signs out after every test so no login carries into the next.
        SdkFlow.signOut();
    }

    @Test
    public void sdkLoginReturnsTheServersUserToTheGame() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-login");

        SdkFlow.JsCallback login = SdkFlow.initAndLogin(api);

        GameServer.Account account = GameServer.accounts.get("yy-login");
        // The fail answer is the assertion message, so a refused login shows its reason.
        assertNotNull(String.valueOf(login.fail), login.success);
        assertEquals(account.uid, login.success.getString("id"));
        assertEquals(account.session, login.success.getString("sessionId"));
        assertEquals("yg-app-1", login.success.getString("appId"));
        // The expected game token is "gt-" plus the launch token given to miniGame, and the SDK's
        // stored account token must equal the server's.
        assertEquals("gt-yy-login", account.gameToken);
        assertEquals(account.token, GameConfig2.accountState.token);
    }

    @Test
    public void aLoginWithAnEmptyAccountIsRefused() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "");

        SdkFlow.JsCallback login = SdkFlow.initAndLogin(api);

        assertNull(login.success);
        // An empty launch token gets no success answer, only a failure whose message says the
        // account must not be empty.
        assertTrue(login.fail.toString(), login.fail.getString("errorMsg").contains("账号不能为空"));
    }

    @Test
    public void sdkInitOfAGameWithoutStoredBaseInfoFails() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-init");

        // GAME_ID + 1 has no stored base info, so init fails with a message asking for the base
        // parameters to be set first.
        SdkFlow.JsCallback init = SdkFlow.call(api, "sdkInit", new JSONObject().put("gameId", SdkFlow.GAME_ID + 1));

        assertNull(init.success);
        assertEquals("请先初始化基础参数", init.fail.getString("errorMsg"));
    }

    @Test
    public void theHeartbeatReportsTheSignedInUserOnline() throws Exception {
        Activity page = SdkFlow.start();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(page, page.getClass());
        // Makes the started page the top activity of the single running task the shadow activity
        // manager reports.
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        SdkFlow.initAndLogin(SdkFlow.miniGame(page, "yy-online"));

        String username = GameServer.accounts.get("yy-online").username;
        // Passes once the server holds an online report for the account's username.
        SdkFlow.await(() -> GameServer.onlineReports.contains(username));
    }

    @Test
    public void createRoleAndLevelUpgradeReachTheServerWithTheRolesFields() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-role");
        SdkFlow.initAndLogin(api);

        assertNotNull(SdkFlow.call(api, "sdkCreateRole", SdkFlow.role("3")).success);
        // The level-up is sent without waiting on its callback, so the test polls the server's
        // records for the level-4 report instead.
        api.invoke("sdkLevelUpgrade", SdkFlow.role("4"), new SdkFlow.JsCallback());
        SdkFlow.await(() -> report("/account/role/updatelevel", "4") != null);

        String username = GameServer.accounts.get("yy-role").username;
        // Creation posts addRoleInfo with type 1, the role's name, server id and the account's
        // username; the level-up posts addRoleInfo again with type 4, and an establish report
        // carries the role name.
        Map<String, String> created = report("/sdkapi/members/addRoleInfo", "3");
        assertEquals("1", created.get("type"));
        assertEquals("Knight", created.get("roleName"));
        assertEquals("s1", created.get("serverId"));
        assertEquals(username, created.get("username"));
        assertEquals("4", report("/sdkapi/members/addRoleInfo", "4").get("type"));
        assertEquals("Knight", report("/account/role/establish", null).get("roleName"));
    }

    @Test
    public void sdkPayOpensAnUnpaidOrderAndClosingThePageReportsNoPayment() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-pay");
        SdkFlow.initAndLogin(api);
        SdkFlow.JsCallback pay = new SdkFlow.JsCallback();

        api.invoke("sdkPay", SdkFlow.pay("cp-unpaid"), pay);
        // The order exists on the server but stays unpaid while the float web page is open.
        GameServer.Order order = SdkFlow.awaitPayPage("cp-unpaid");

        assertFalse(order.paid);
        assertTrue(FloatWebDialog.instance.url.contains("/cp/recharge"));
        // The recharge parameters the page reads carry the amount 6 from SdkFlow.pay.
        assertEquals("6", new JSONObject(SdkFlow.ix().getRechargeParams()).getString("money"));
        FloatWebDialog.instance.dismiss();
        // Dismissing the page without payment leaves the game's pay callback unanswered.
        assertFalse(pay.answered());
    }

    @Test
    public void thePagesPaidReportReachesTheGameWithTheOrder() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-pay");
        SdkFlow.initAndLogin(api);
        SdkFlow.JsCallback pay = new SdkFlow.JsCallback();
        api.invoke("sdkPay", SdkFlow.pay("cp-paid"), pay);
        GameServer.Order order = SdkFlow.awaitPayPage("cp-paid");

        GameServer.markPaid(order.orderId);
        // The order is marked paid on the server first, then the page reports status "0" for it;
        // the game's success answer must then contain the order id.
        SdkFlow.ix().onPayStatusChange(order.orderId, "0");

        assertTrue(String.valueOf(pay.success), pay.success.getString("orderId").contains(order.orderId));
    }

    /**
     * Returns the first recorded role report for the path whose roleLevel matches, any level when
     * roleLevel is null, or null when none matches.
     */
    static Map<String, String> report(String path, String roleLevel) {
        for (Map<String, String> r : GameServer.roles) {
            if (r.get("path").equals(path) && (roleLevel == null || roleLevel.equals(r.get("roleLevel")))) {
                return r;
            }
        }
        return null;
    }
}
