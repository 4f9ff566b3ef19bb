/*
 * Runs the applet under a process name ending in ":FinApp" and checks that the game SDK API sits
 * in the registry under sdkInit and answers ok for the signed-in mini game. tearDown restores the
 * process name, clears the process client's callback and signs out, since all three outlive the
 * test.
 */
package app.sdk.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsalor.yiyuan.app.BTApp;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.api.core.ApiHarness;
import app.sdk.bridge.GameSdkAdapter;

/** In the applet process the game's SDK API joins the applet's registry through the process callback. */
@RunWith(RobolectricTestRunner.class)
public class SdkApiRegistryTest {

    @After
    public void tearDown() {
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getPackageName());
        FinAppProcessClient.INSTANCE.setCallback(null);
        SdkFlow.signOut();
    }

    @Test
    public void aMiniGamesSdkInitCallReachesTheSdkApiTheProcessCallbackRegistered() throws Exception {
        SdkFlow.miniGame(SdkFlow.start(), "yy-token-1");
        Application app = RuntimeEnvironment.getApplication();
        // Set before setFinClipInitData and before the harness builds its registry, which is then
        // expected to hold the SdkApi under sdkInit.
        ShadowApplication.setProcessName(app.getPackageName() + ":FinApp");
        ((BTApp) app).setFinClipInitData(BTApp.finClipData(), new GameSdkAdapter());

        ApiHarness h = new ApiHarness(IFinAppletRequest.fromAppId("demo"), true);

        assertTrue(h.registry.extraApiMap.get("sdkInit") instanceof SdkApi);
        JSONObject game = new JSONObject().put("gameId", SdkFlow.GAME_ID).put("YG_APPID", "yg-app-1");
        assertEquals("sdkInit:ok", new JSONObject(h.call("sdkInit", game.toString())).getString("errMsg"));
    }
}
