/*
 * Checks what BTApp's start-up leaves behind in the main process: GameConfig2.debugMode is on,
 * FinAppClient is configured with its SDK key and API prefix, and there is no process callback. A
 * second test runs under the ":FinApp" process name and calls setFinClipInitData. It expects a
 * callback that gives every applet page an SdkApi exposing six named methods. Teardown restores
 * the process name and clears the callback because both are static.
 */
package com.game.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dalsalor.yiyuan.app.BTApp;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.IApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import app.sdk.bridge.GameSdkAdapter;
import app.sdk.bridge2.SdkApi;
import game.sdk.GameConfig2;

@RunWith(RobolectricTestRunner.class)
public class GameSDKApplicationTest {

    @After
    public void backToTheMainProcess() {
        // Restores the main process name so the next test does not run as the applet process.
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getPackageName());
        FinAppProcessClient.INSTANCE.setCallback(null);
    }

    @Test
    public void theAppsStartTurnsTheSdkOnAndInitsTheAppletClientWithTheStoreData() {
        assertTrue(GameConfig2.debugMode);
        assertEquals("box-applet-key", FinAppClient.INSTANCE.getFinAppConfig().getSdkKey());
        assertEquals("/api/v1/mop/", FinAppClient.INSTANCE.getFinAppConfig().getApiPrefix());
        assertNull(FinAppProcessClient.INSTANCE.getCallback());
    }

    @Test
    public void inTheAppletProcessEachAppletPageGetsTheSdkApi() {
        Application app = RuntimeEnvironment.getApplication();
        // The process name is set before setFinClipInitData, because this test expects the
        // callback only in the ":FinApp" process.
        ShadowApplication.setProcessName(app.getPackageName() + ":FinApp");
        ((BTApp) app).setFinClipInitData(BTApp.finClipData(), new GameSdkAdapter());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        // Asks the registered callback for the extension APIs of an ordinary activity that stands
        // for an applet page; the first entry must be the SDK bridge.
        List<IApi> apis = FinAppProcessClient.INSTANCE.getCallback().getRegisterExtensionApis(page);

        assertTrue(apis.get(0) instanceof SdkApi);
        assertArrayEquals(new String[]{"sdkInit", "sdkLogin", "sdkCreateRole", "sdkEnterGame", "sdkLevelUpgrade", "sdkPay"},
                apis.get(0).apis());
    }
}
