/*
 * Checks that the app reports a heartbeat to the local AppServer only while a user is signed in,
 * recording the guestid each beat carries. Each test registers the app's screen receiver and
 * drives screen broadcasts through the main looper. The @After step stops the manager, signs the
 * user out through SdkFlow and stops the server, so later tests start clean.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.bridge2.SdkFlow;
import server.app.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatManagerTest {

    /**
     * A copy-on-write list, so the server handler can add beats while the test thread polls and
     * reads them.
     */
    final List<String> beats = new CopyOnWriteArrayList<>();
    AppServer server;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        server.on("user/appheartbeat", call -> {
            beats.add(call.param("guestid"));
            return AppServer.answer(0, "ok", null);
        });
        // The guest id that every recorded beat is expected to carry.
        BTApp.uuid = "guest-7";
    }

    @After
    public void stop() {
        HeartBeatManager.INSTANCE.stop();
        SdkFlow.signOut();
        server.stop();
    }

    /**
     * Runs the main looper after the broadcast, so the receiver has handled it before the method
     * returns.
     */
    private void screen(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSignedInUserBeatsWhileTheScreenIsOn() throws Exception {
        UserManager.Companion.getInstance().setUserData(new UserData());
        BTApp.getInstances().registerScreenReceiver();
        SdkFlow.await(() -> beats.size() == 1);
        assertEquals("guest-7", beats.get(0));

        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        SdkFlow.await(() -> beats.size() == 2);
        // The pause gives any extra request time to reach the server before the count is checked
        // again: one screen-on should give exactly one more beat.
        Thread.sleep(300);
        assertEquals(2, beats.size());
    }

    @Test
    public void aSignedOutUserSendsNoBeat() throws Exception {
        BTApp.getInstances().registerScreenReceiver();
        screen(Intent.ACTION_SCREEN_ON);
        // With no user data set, the pause should still end with no beat recorded.
        Thread.sleep(300);
        assertTrue(beats.isEmpty());
    }
}
