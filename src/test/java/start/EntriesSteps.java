/*
 * Walks several entries into the app one after another. A WeChat launch goes through the splash to
 * an H5 page. A web game, reached through the real-name check, is reopened from its floating ball
 * and pinned. Then come a game-account binding, a role-selection sheet and an SDK deep link whose
 * back area is tapped. The static helpers build the WeChat intent, wait out the splash, find a
 * floating window by a view id and dispatch synthetic taps. Most parts finish what they opened;
 * the last returns the main screen it reached.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;
import com.dalsalor.yiyuan.dialog.welfare.SelectRoleDialog;
import com.dalsalor.yiyuan.main.login.activity.BindGameAccountActivity;
import com.dalsalor.yiyuan.main.splash.SplashActivity;
import com.dalsalor.yiyuan.manager.UserManager;
import com.norteria.webgame.WebGameActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.welvezo.youxiaofuksyz01.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.common.model.GameBasicInfo;
import j.c.c.s.auth.GameAuthManager;

/**
 * The app's other entries: a message WeChat opens the app with (its H5 page through the splash's deep
 * link); a web game started from the box (after the real-name check), reduced to its floating ball,
 * reopened from it and pinned to the launcher; a game account bound; a role chosen; and, last, the
 * continue-playing ball of a jump from a game's SDK, whose back area leaves the app.
 */
public class EntriesSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        // The request carries an app-extend object whose JSON holds the H5 URL and a channel key;
        // toBundle writes it into the extras of the WeChat intent.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject("{\"weixinJumpToH5\":\"https://h5.example/event\",\"wxChannelKey\":\"wx1\"}", (byte[]) null));
        Bundle message = new Bundle();
        req.toBundle(message);
        // run.open starts the WeChat entry activity, and run.next takes the activity it started,
        // the splash.
        Activity splash = run.next(run.open(fromWeChat(run.app, message)));
        Activity main = afterSplash(run, splash);
        // The main screen in turn starts the H5 page.
        Activity page = run.next(main);
        run.shot(page, "30_wechat_h5_page");
        page.finish();
        main.finish();

        // An empty UserData is installed as the current user before GameAuthManager starts the
        // game.
        UserManager.Companion.getInstance().setUserData(new UserData());
        GameAuthManager.getInstance().initialize(current, "https://h5.example/game/105", new GameBasicInfo(105, "Mystic Sword", icon(run)), 0);
        // The next screen is started later, not during initialize, hence the wait for a queued
        // activity before run.next.
        run.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
        Activity verify = run.next(current);
        ((EditText) verify.findViewById(R.id.verify_name)).setText("Li Lei");
        ((EditText) verify.findViewById(R.id.verify_id_number)).setText("11010519491231002X");
        run.shot(verify, "31_real_name_check");
        verify.findViewById(R.id.verify_submit).performClick();
        run.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
        WebGameActivity game = (WebGameActivity) run.next(current);
        run.shot(game, "32_web_game");

        // Calls backToApp on the game's script bridge as its page would; the resulting ball lives
        // in a separate window, which window() finds.
        game.webView.call("1Yuan.backToApp", "{}");
        run.waitFor(() -> window(game, R.id.float_ball) != null);
        View ball = window(game, R.id.float_ball);
        run.shot(game, "33_web_game_ball", ball);
        View tucked = ball.findViewById(R.id.float_ball);
        int[] at = new int[2];
        tucked.getLocationOnScreen(at);
        // getLocationOnScreen includes the translation that tucks the ball, so x subtracts it and
        // adds half the width, and y is half a height above the top. Example: at (1000, 500) with
        // translation 40 and a 60x60 size, the tap goes to (990, 470).
        tap(ball, at[0] - tucked.getTranslationX() + tucked.getWidth() / 2f, at[1] - tucked.getHeight() / 2f);
        run.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        WebGameActivity again = (WebGameActivity) run.next(game);
        // shortPinCut requests a launcher shortcut, and the wait reads the pinned list from
        // ShortcutManager.
        again.webView.call("1Yuan.shortPinCut", "{}");
        ShortcutManager launcher = again.getSystemService(ShortcutManager.class);
        run.waitFor(() -> !launcher.getPinnedShortcuts().isEmpty());
        run.shot(again, "34_web_game_pinned");
        System.out.println("pinned shortcut: " + launcher.getPinnedShortcuts().get(0).getShortLabel());
        ball.findViewById(R.id.iv_close).performClick();
        again.finish();
        game.finish();

        LoginData login = new LoginData();
        login.setToken("app-token");
        login.setUserAccountList(List.of("sword_master", "sword_alt"));
        BindGameAccountActivity.Companion.start(current, login);
        Activity bind = run.next(current);
        // Item 1 of the two accounts is sword_alt.
        shadowOf((ListView) bind.findViewById(R.id.account_list)).performItemClick(1);
        run.shot(bind, "35_bind_game_account");
        bind.findViewById(R.id.bind_account).performClick();
        // Binding finishes the activity, which is the signal that this part is done.
        run.waitFor(bind::isFinishing);

        ArrayList<RoleBean> roles = new ArrayList<>();
        // Each pair is a role name, then a server name.
        for (String[] name : new String[][] {{"Blade", "S1 Dawn"}, {"Archer", "S3 Dusk"}}) {
            RoleBean role = new RoleBean();
            role.setRoleName(name[0]);
            role.setServerName(name[1]);
            roles.add(role);
        }
        SelectRoleDialog roleSheet = new SelectRoleDialog(current, roles, role -> null);
        roleSheet.show();
        run.shot(roleSheet, "36_select_role");
        // Row 1 is the Archer role; the sheet is shot before the click and is not dismissed here.
        roleSheet.getBinding().rvRole.getChildAt(1).performClick();

        // The jump goes straight to SplashActivity with a custom-scheme URI carrying gameId 105.
        Intent sdkJump = new Intent(Intent.ACTION_VIEW, Uri.parse("youxiaofu://qlbs/open?gameId=105"))
                .setClassName(run.app, SplashActivity.class.getName());
        Activity back = afterSplash(run, run.open(sdkJump));
        run.waitFor(() -> window(back, R.id.back_area) != null);
        View sdkBall = window(back, R.id.back_area);
        run.shot(back, "37_continue_playing_ball", sdkBall);
        // The back area is hit through a synthetic touch on its window's root, so the event goes
        // through touch dispatch instead of performClick.
        tap(sdkBall.findViewById(R.id.back_area));
        System.out.println("back to the game: main screen finishing " + back.isFinishing());
        return back;
    }

    /** The intent WeChat sends to <applicationId>.wxapi.WXEntryActivity (checksum included), aimed at the alias's activity. */
    public static Intent fromWeChat(Context app, Bundle extras) throws Exception {
        // MMessageActV2.send starts an activity through the context; under Robolectric it is only
        // recorded and is taken back from the application's shadow below.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.bundle = extras;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComponentName alias = intent.getComponent();
        // The recorded component is an activity alias; its ActivityInfo.targetActivity names the
        // real class, and the intent is redirected to it.
        return intent.setClassName(app, app.getPackageManager().getActivityInfo(alias, 0).targetActivity);
    }

    /**
     * Without an ad, the first wait ends on the already started activity. With an ad, it ends on
     * the ad data, and the four-second advance lets the splash move on before the activity it
     * started is taken.
     */
    private static Activity afterSplash(AppRun run, Activity splash) throws Exception {
        run.waitFor(() -> ((SplashActivity) splash).adData != null || shadowOf(splash).peekNextStartedActivity() != null);
        run.advance(Duration.ofSeconds(4));
        run.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return run.next(splash);
    }

    /** The view of another window of the activity (a floating ball) that holds the view with the id. */
    public static View window(Activity activity, int id) {
        // Searches every root view the window manager's shadow holds and returns the first whose
        // tree contains the id. It returns null when none does, which the callers' waits poll on.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Taps the view's centre in screen coordinates, dispatched to its root. Example: a 100x40
        // view at (20, 300) is tapped at (70, 320).
        tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    public static void tap(View root, float x, float y) {
        // Down and up share one downTime, and the up event comes 50 ms later, with no meta state.
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String icon(AppRun run) throws Exception {
        // A 96x96 solid PNG in the cache dir, whose path becomes the game's icon.
        File file = new File(run.app.getCacheDir(), "game_105.png");
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF7E57C2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
