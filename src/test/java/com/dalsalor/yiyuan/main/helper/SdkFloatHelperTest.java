/*
 * Opens SplashActivity through a view intent carrying gameId 105, confirms the dialog it shows,
 * and waits for a floating window with a back_area view, found by EntriesSteps.window. Tapping
 * that area finishes the splash activity, and the window then goes away.
 */
package com.dalsalor.yiyuan.main.helper;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.dalsalor.yiyuan.main.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.welvezo.youxiaofuksyz01.R;

import server.app.AppServer;
import start.EntriesSteps;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SdkFloatHelperTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sdkJumpShowsTheBallAndItsBackAreaLeavesTheApp() throws Exception {
        AppRun run = new AppRun();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youxiaofu://qlbs/open?gameId=105"))
                .setClassName(run.app, SplashActivity.class.getName());
        // setClassName sends the link straight to SplashActivity instead of resolving it through
        // intent filters.
        SplashActivity splash = (SplashActivity) run.open(link);
        assertTrue(run.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The window appears only after the dialog is confirmed, and it is looked up again on each
        // poll because it is created asynchronously.
        assertTrue(run.waitFor(() -> EntriesSteps.window(splash, R.id.back_area) != null));

        EntriesSteps.tap(EntriesSteps.window(splash, R.id.back_area).findViewById(R.id.back_area));
        // The splash activity finishes during the tap itself, while the window is removed later,
        // so only its removal is waited for.
        assertTrue(splash.isFinishing());
        assertTrue(run.waitFor(() -> EntriesSteps.window(splash, R.id.back_area) == null));
    }
}
