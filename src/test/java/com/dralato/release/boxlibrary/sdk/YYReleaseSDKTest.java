package com.dralato.release.boxlibrary.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.game.sdk.ui.FloatWebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import game.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class YYReleaseSDKTest {

    @Test
    public void loginReturnsTheServersUserWithItsSession() throws Exception {
        Activity activity = SdkFlow.start();
        SdkFlow.Recorder recorder = SdkFlow.initAndLogin(activity, "yy-login");

        GameServer.Account account = GameServer.accounts.get("yy-login");
        assertNotNull(recorder.events.toString(), recorder.user);
        assertEquals(account.uid, recorder.user.id);
        assertEquals(account.session, recorder.user.sessionId);
        assertEquals("235", recorder.user.pid);
    }

    @Test
    public void loginWithAnEmptyAccountIsRefused() throws Exception {
        Activity activity = SdkFlow.start();
        SdkFlow.Recorder recorder = SdkFlow.initAndLogin(activity, "");

        assertTrue(recorder.events.toString(), recorder.error(2).contains("账号不能为空"));
    }

    @Test
    public void createRoleAndLevelUpReachTheServerWithTheRolesFields() throws Exception {
        Activity activity = SdkFlow.start();
        SdkFlow.Recorder recorder = SdkFlow.initAndLogin(activity, "yy-role");
        com.dralato.release.boxlibrary.sdk.model.GameInfo role = SdkFlow.role();

        YYReleaseSDK.getInstance().createRole(activity, SdkFlow.GAME_ID, role, recorder);
        SdkFlow.await(() -> recorder.events.contains("createRole"));
        role.setRoleLevel("4");
        YYReleaseSDK.getInstance().levelUpdate(activity, SdkFlow.GAME_ID, role);
        SdkFlow.await(() -> report("/account/role/updatelevel", "4") != null);

        String username = GameServer.accounts.get("yy-role").username;
        Map<String, String> created = report("/sdkapi/members/addRoleInfo", "3");
        assertEquals("1", created.get("type"));
        assertEquals("Knight", created.get("roleName"));
        assertEquals("s1", created.get("serverId"));
        assertEquals(username, created.get("username"));
        assertEquals("4", report("/sdkapi/members/addRoleInfo", "4").get("type"));
        assertEquals("Knight", report("/account/role/establish", null).get("roleName"));
    }

    @Test
    public void payOpensAnUnpaidOrderAndClosingThePageReportsIt() throws Exception {
        Activity activity = SdkFlow.start();
        SdkFlow.Recorder recorder = SdkFlow.initAndLogin(activity, "yy-pay");

        YYReleaseSDK.getInstance().doPay(activity, SdkFlow.GAME_ID, SdkFlow.role(), SdkFlow.payInfo("cp-unpaid"), recorder);
        GameServer.Order order = SdkFlow.awaitPayPage("cp-unpaid");

        assertFalse(order.paid);
        assertEquals("6", new org.json.JSONObject(SdkFlow.ix().getRechargeParams()).getString("money"));
        FloatWebDialog.instance.dismiss();
        assertTrue(recorder.events.toString(), recorder.error(8) != null);
        assertNull(recorder.payResult);
    }

    @Test
    public void thePagesPaidReportReachesTheGameWithTheOrder() throws Exception {
        Activity activity = SdkFlow.start();
        SdkFlow.Recorder recorder = SdkFlow.initAndLogin(activity, "yy-pay");
        YYReleaseSDK.getInstance().doPay(activity, SdkFlow.GAME_ID, SdkFlow.role(), SdkFlow.payInfo("cp-paid"), recorder);
        GameServer.Order order = SdkFlow.awaitPayPage("cp-paid");

        GameServer.markPaid(order.orderId);
        SdkFlow.ix().onPayStatusChange(order.orderId, "0");

        assertTrue(recorder.payResult, recorder.payResult.contains(order.orderId));
    }

    static Map<String, String> report(String path, String roleLevel) {
        for (Map<String, String> r : GameServer.roles) {
            if (r.get("path").equals(path) && (roleLevel == null || roleLevel.equals(r.get("roleLevel")))) {
                return r;
            }
        }
        return null;
    }
}
