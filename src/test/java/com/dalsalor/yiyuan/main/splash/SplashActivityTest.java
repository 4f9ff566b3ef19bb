/*
 * Launches the app's splash screen through AppRun against the AppServer stub and answers the
 * consent AlertDialog. Accepting is expected to set BTApp.isInitSucc, create a uuid, load ad data
 * and show the ad's click views, and jumpMain then starts MainActivity. Refusing finishes the
 * screen with no uuid and no next activity. An error answer from user/init skips the ad and goes
 * straight to MainActivity. handleEmojiPack with an empty model must not finish the screen.
 */
package com.dalsalor.yiyuan.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.manager.UUIDManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppServer server;
    private AppRun run;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        run = new AppRun();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The consent dialog appears asynchronously, so the helper waits for it before clicking.
     * button is a dialog constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private SplashActivity launchAndAnswer(int button) throws Exception {
        SplashActivity splash = (SplashActivity) run.launch();
        assertTrue(run.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        return splash;
    }

    @Test
    public void consentLeadsThroughInitAndAdToMain() throws Exception {
        SplashActivity splash = launchAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(run.waitFor(() -> splash.adData != null));
        assertTrue(BTApp.isInitSucc);
        assertTrue(UUIDManager.Companion.getInstance().hasUuid());
        // jumpMain is called directly, without waiting for the ad to end.
        splash.jumpMain();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmojiPackAnswerWithoutDataDownloadsNothing() throws Exception {
        // No consent is given here, so handleEmojiPack is called on a screen whose dialog is still
        // unanswered.
        SplashActivity splash = (SplashActivity) run.launch();
        splash.handleEmojiPack(new BaseDataModel<>());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theAdShowsItsOpenButtonAndClickHint() throws Exception {
        SplashActivity splash = launchAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(run.waitFor(() -> splash.binding.adClickView.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, splash.binding.ivClickTip.getVisibility());
    }

    @Test
    public void refusedConsentClosesTheAppBeforeAnyInit() throws Exception {
        SplashActivity splash = launchAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(run.waitFor(splash::isFinishing));
        assertFalse(UUIDManager.Companion.getInstance().hasUuid());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void initErrorGoesToMainWithoutAd() throws Exception {
        // Code 1 instead of 0 marks the init answer as failed; the test expects no ad and a direct
        // move to MainActivity.
        server.on("user/init", call -> AppServer.answer(1, "init failed", null));
        SplashActivity splash = launchAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(run.waitFor(splash::isFinishing));
        assertFalse(BTApp.isInitSucc);
        assertNull(splash.adData);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
