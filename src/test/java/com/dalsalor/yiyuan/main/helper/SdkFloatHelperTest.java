package com.dalsalor.yiyuan.main.helper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalsalor.yiyuan.main.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import server.app.AppServer;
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

    static List<View> windows(Activity activity) {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
    }

    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        tapAt(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    static void tapAt(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sdkJumpShowsTheBallAndItsBackAreaLeavesTheApp() throws Exception {
        AppRun run = new AppRun();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youxiaofu://qlbs/open?gameId=105"))
                .setClassName(run.app, SplashActivity.class.getName());
        SplashActivity splash = (SplashActivity) run.open(link);
        assertTrue(run.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(run.waitFor(() -> windows(splash).stream().anyMatch(v -> v.findViewById(com.welvezo.youxiaofuksyz01.R.id.back_area) != null)));

        View ball = windows(splash).stream().filter(v -> v.findViewById(com.welvezo.youxiaofuksyz01.R.id.back_area) != null).findFirst().get();
        tap(ball.findViewById(com.welvezo.youxiaofuksyz01.R.id.back_area));
        assertTrue(splash.isFinishing());
        assertTrue(run.waitFor(() -> windows(splash).stream().noneMatch(v -> v == ball)));
    }
}
