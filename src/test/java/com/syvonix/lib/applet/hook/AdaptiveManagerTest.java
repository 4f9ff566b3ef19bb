/*
 * Starts FinAppHomeActivity for the applet "orientation-app" while the device configuration is
 * landscape, and expects the activity to request portrait anyway. The client is initialised with
 * the same config that the intent carries as JSON.
 */
package com.syvonix.lib.applet.hook;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.google.gson.Gson;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdaptiveManagerTest {

    @Test
    public void anAppletStartedOnALandscapeScreenIsLockedToItsConfiguredOrientation() {
        Application app = RuntimeEnvironment.getApplication();
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build();
        FinAppClient.INSTANCE.init(app, config, null);
        Intent intent = new Intent(app, FinAppHomeActivity.class)
                .putExtra("finAppConfig", new Gson().toJson(config))
                .putExtra("finAppInfo", IFinAppletRequest.fromAppId("orientation-app").toFinAppInfo());
        // The activity is created and started, so the orientation has to be requested by the time
        // start returns.
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class, intent).create().start().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
