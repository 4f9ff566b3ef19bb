package com.game.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.welvezo.youxiaofuksyz01.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.sdk.bridge2.SdkApi;
import app.sdk.bridge2.SdkFlow;
import game.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class FloatWebDialogTest {

    @After
    public void signOut() {
        SdkFlow.signOut();
    }

    @Test
    public void theIxBridgeAnswersGetBaseDataFromTheLoggedInUser() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-web");
        SdkFlow.initAndLogin(api);
        api.invoke("sdkPay", SdkFlow.pay("cp-web"), new SdkFlow.JsCallback());
        SdkFlow.awaitPayPage("cp-web");

        JSONObject base = new JSONObject(SdkFlow.ix().getBaseData());

        GameServer.Account account = GameServer.accounts.get("yy-web");
        assertEquals(account.token, base.getString("token"));
        assertEquals(account.username, base.getString("username"));
        assertEquals(account.uid, base.getString("userid"));
        assertEquals(account.cpToken, base.getString("gameUserid"));
        assertEquals(SdkFlow.GAME_ID, base.getInt("gameid"));
    }

    @Test
    public void aSafetyPopupOtherThanCode3ClosesAndALinkNoAppOpensOnlyClosesIt() throws Exception {
        SdkApi api = SdkFlow.miniGame(SdkFlow.start(), "yy-safe");
        SdkFlow.initAndLogin(api);
        api.invoke("sdkPay", SdkFlow.pay("cp-safe"), new SdkFlow.JsCallback());
        SdkFlow.awaitPayPage("cp-safe");

        SdkFlow.ix().showSafetyDialog("{\"code\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SdkFlow.ix().showSafetyDialog("{\"code\":3,\"popupWindow\":{\"title\":\"Notice\",\"button1\":{\"text\":\"Open\",\"action\":\"\",\"actionType\":\"2\"}}}");
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.yxf_safe_bt_big).performClick();
        assertFalse(popup.isShowing());
    }
}
