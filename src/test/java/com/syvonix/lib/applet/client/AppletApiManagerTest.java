/*
 * Covers FinAppClient's licence check and the startApplet round trip. startApplet launches the
 * activity named by AppletApiManager.APPLET_ACTIVITY with finAppInfo and finAppConfig extras.
 * Calls on FinAppAIDLService.SERVER then report back as the applet process would, and the callback
 * records each outcome in results as "ok <result>" or "error <code> <message>", in arrival order.
 */
package com.syvonix.lib.applet.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.ipc.FinAppAIDLService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppletApiManagerTest {

    /**
     * Each entry's text shows which callback fired and with what, so the order of starts can be
     * asserted by index.
     */
    private final List<String> results = new ArrayList<>();

    private final FinCallback<String> callback = new FinCallback<String>() {
        @Override
        public void onSuccess(String result) {
            results.add("ok " + result);
        }

        @Override
        public void onError(int code, String error) {
            results.add("error " + code + " " + error);
        }

        // Progress reports are ignored, so only final outcomes reach results.
        @Override
        public void onProgress(int status, String info) {
        }
    };

    @Test
    public void theLicenceCheckRefusesEveryKey() {
        // A non-empty key and an empty one, with the same second argument, are both refused.
        assertEquals(false, FinAppClient.INSTANCE.checkLicense("key", 5));
        assertEquals(false, FinAppClient.INSTANCE.checkLicense("", 5));
    }

    @Test
    public void startAppletLaunchesTheAppletActivityAndReportsItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before init; the launched info's store config is expected to carry this value as its
        // API server.
        System.setProperty("applet.server", "http://127.0.0.1:9");
        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setSdkKey("key").build(), null);

        FinAppClient.INSTANCE.getAppletApiManager().startApplet(app, "demo", callback);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppletApiManager.APPLET_ACTIVITY, intent.getComponent().getClassName());
        FinAppInfo info = intent.getParcelableExtra("finAppInfo");
        assertEquals("demo", info.getAppId());
        assertEquals("http://127.0.0.1:9", info.getFinStoreConfig().getApiServer());
        // The config travels as a string extra, not a parcelable.
        assertNotNull(intent.getStringExtra("finAppConfig"));

        // Reporting the applet as opened completes the pending start with its id and makes it the
        // current applet.
        FinAppAIDLService.SERVER.openApplet("demo");
        assertEquals("ok demo", results.get(0));
        assertEquals("demo", FinAppClient.INSTANCE.getAppletApiManager().getCurrentAppletId());

        // A second start is left pending until the service reports an error for it.
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(app, "missing", callback);
        FinAppAIDLService.SERVER.putValue("missing", 15015, "not found");
        // The code and message given to putValue reach onError unchanged, as the second entry.
        assertEquals("error 15015 not found", results.get(1));
    }
}
