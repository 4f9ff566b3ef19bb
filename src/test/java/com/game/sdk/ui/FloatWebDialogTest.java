package com.game.sdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.SdkFlow;
import com.dralato.release.boxlibrary.sdk.YYReleaseSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class FloatWebDialogTest {

    @Test
    public void theIxBridgeAnswersGetBaseDataFromTheLoggedInUser() throws Exception {
        Activity activity = SdkFlow.start();
        SdkFlow.Recorder recorder = SdkFlow.initAndLogin(activity, "yy-web");
        YYReleaseSDK.getInstance().doPay(activity, SdkFlow.GAME_ID, SdkFlow.role(), SdkFlow.payInfo("cp-web"), recorder);
        SdkFlow.awaitPayPage("cp-web");

        JSONObject base = new JSONObject(SdkFlow.ix().getBaseData());

        GameServer.Account account = GameServer.accounts.get("yy-web");
        assertEquals(account.token, base.getString("token"));
        assertEquals(account.username, base.getString("username"));
        assertEquals(account.uid, base.getString("userid"));
        assertEquals(account.cpToken, base.getString("gameUserid"));
        assertEquals(SdkFlow.GAME_ID, base.getInt("gameid"));
    }
}
