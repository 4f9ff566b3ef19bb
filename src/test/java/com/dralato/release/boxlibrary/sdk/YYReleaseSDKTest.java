package com.dralato.release.boxlibrary.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
