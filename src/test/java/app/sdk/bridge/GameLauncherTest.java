/*
 * Checks how the game launcher opens a mini game for a signed-in user. Before each test the local
 * app server starts and a login with app and launch tokens is stored in the user manager; after
 * each, SdkFlow signs out. A verified user gets the applet activity for the game's applet id, and
 * the sdkInit process call then answers with the launch token and a game token starting with gt_;
 * an unverified user is sent to VerifyIDActivity and no base info is stored for the game.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;
import com.syvonix.lib.applet.client.AppletApiManager;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.ipc.FinAppAIDLService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.common.model.GameBasicInfo;
import app.sdk.bridge2.SdkFlow;
import server.app.AppServer;

@RunWith(RobolectricTestRunner.class)
public class GameLauncherTest {

    @After
    public void signOut() {
        SdkFlow.signOut();
    }

    Activity activity;
    /**
     * Stored in the user manager by signIn; the first test sets its auth flag afterwards on this
     * same object.
     */
    UserData user = new UserData();

    @Before
    public void signIn() throws Exception {
        AppServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginData login = new LoginData();
        login.setToken("app-token");
        login.setYyToken("yy-launch");
        UserManager.Companion.getInstance().setLoginData(login);
        UserManager.Companion.getInstance().setUserData(user);
    }

    @Test
    public void launchOpensTheMiniGameWithTheBaseInfoItsSdkInitGets() throws Exception {
        user.setAuth(true);
        GameLauncher.getInstance().launchGame(activity, 88, new GameBasicInfo(88, "Knights", ""), "fc-app-1");
        // The launch starts the activity asynchronously, so the test waits for a queued intent;
        // peek leaves it in place for the get that follows.
        SdkFlow.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent applet = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppletApiManager.APPLET_ACTIVITY, applet.getComponent().getClassName());
        assertEquals("fc-app-1", ((FinAppInfo) applet.getParcelableExtra("finAppInfo")).getAppId());
        FinAppAIDLService.SERVER.openApplet("fc-app-1");
        String[] answer = new String[1];

        // The answer array lets the anonymous callback hand its result out; the assertions read it
        // right after, so they expect the callback to have run before this call returns.
        FinAppClient.INSTANCE.getAppletApiManager().getAppletProcessCallHandler()
                .onAppletProcessCall("sdkInit", "{\"gameId\":88}", new FinCallback<String>() {
                    public void onSuccess(String result) { answer[0] = result; }
                    public void onError(int code, String error) { answer[0] = "error " + error; }
                    public void onProgress(int status, String info) { }
                });

        JSONObject info = new JSONObject(answer[0]);
        assertEquals("yy-launch", info.getString("yyToken"));
        assertTrue(info.getString("gameToken"), info.getString("gameToken").startsWith("gt_"));
    }

    @Test
    public void anUnverifiedUserIsSentToVerificationInsteadOfTheGame() {
        GameLauncher.getInstance().launchGame(activity, 89, new GameBasicInfo(89, "Knights", ""), "fc-app-1");
        SdkFlow.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyIDActivity.class.getName(), next.getComponent().getClassName());
        // The verification branch leaves game 89 with no base info.
        assertEquals(null, GetBaseInfoUtils.getInstance(89).getBoxBaseInfo());
    }
}
