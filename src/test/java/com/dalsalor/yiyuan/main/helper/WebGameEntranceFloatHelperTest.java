/*
 * Drives the web-game entrance flow under Robolectric against the local AppServer stub.
 * GameAuthManager.initialize is expected to start WebGameActivity with the game URL. A call
 * through the ShareInfo binder carried in that intent then makes a floating ball appear over the
 * home activity. Tapping the ball starts the game again, and a logout followed by pause and resume
 * removes the ball. Setup answers user/getuserinfo with an authorised user and sets a device uuid
 * and an empty UserData. Teardown stops the server and logs out, so the next test starts signed
 * out.
 */
package com.dalsalor.yiyuan.main.helper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.norteria.webgame.WebGameActivity;
import com.welvezo.youxiaofuksyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.core.common.model.GameBasicInfo;
import app.webgame.ipc.ShareInfo;
import app.webgame.ipc.bridge.WebGameClient;
import j.c.c.s.auth.GameAuthManager;
import server.app.AppServer;
import start.AppRun;
import start.EntriesSteps;

@RunWith(RobolectricTestRunner.class)
public class WebGameEntranceFloatHelperTest {

    private static final String GAME = "https://h5.example/game/7";
    private AppServer server;
    private final AppRun run = new AppRun();

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        server.on("user/getuserinfo", call -> AppServer.answer(0, "ok", Map.of("nickname", "P", "isAuth", true)));
        BTApp.uuid = "device-7";
        UserManager.Companion.getInstance().setUserData(new UserData());
    }

    @After
    public void stop() {
        server.stop();
        UserManager.Companion.getInstance().logout();
    }

    /**
     * Last game intent seen by gameOpened; it is compared by identity, so each check needs a
     * freshly started intent.
     */
    private Intent opened;

    /**
     * Each call takes the next started activity off the shadow's queue. It returns true only when
     * that intent targets WebGameActivity with a URL beginning with GAME; a different intent or an
     * empty queue returns false.
     */
    private boolean gameOpened(AppCompatActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next != null && WebGameActivity.class.getName().equals(next.getComponent().getClassName())
                && next.getStringExtra("url").startsWith(GAME)) {
            opened = next;
        }
        return next != null && opened == next;
    }

    private View ball(AppCompatActivity on) {
        return EntriesSteps.window(on, R.id.float_ball);
    }

    @Test
    public void reducedGameLeavesABallThatReopensItAndGoesAwayOnLogout() throws Exception {
        ActivityController<AppCompatActivity> box = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity home = box.get();
        GameAuthManager.getInstance().initialize(home, GAME, new GameBasicInfo(7, "Tanks", ""), 0);
        assertTrue(run.waitFor(() -> gameOpened(home)));

        // WebGameActivity is never created here. The test calls the binder from the launch
        // intent's extras itself, and the ball is expected to appear after showShareDialog.
        ShareInfo.Stub.asInterface(opened.getExtras().getBinder(WebGameClient.EXTRA_SHARE_INFO)).showShareDialog();
        assertTrue(run.waitFor(() -> ball(home) != null));
        View ball = ball(home);
        View tucked = ball.findViewById(R.id.float_ball);
        int[] at = new int[2];
        tucked.getLocationOnScreen(at);
        // The tap's x takes away the ball's translationX and adds half its width. For example, a
        // screen x of 1000, a translation of 60 and a width of 120 give 1000 − 60 + 60 = 1000. The
        // y is the reported top minus half the height.
        EntriesSteps.tap(ball, at[0] - tucked.getTranslationX() + tucked.getWidth() / 2f, at[1] - tucked.getHeight() / 2f);
        assertTrue(run.waitFor(() -> gameOpened(home)));

        UserManager.Companion.getInstance().logout();
        // Pausing and resuming gives the activity a lifecycle pass after the logout; the ball
        // window is expected to be gone afterwards.
        box.pause().resume();
        assertNull(ball(home));
    }
}
