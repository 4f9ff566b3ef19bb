/*
 * Tests three behaviours of FinAppHomeActivity: one CanvasManager per applet for as long as an
 * activity lives, AIDL calls held back until the main-process service binds, and ended performance
 * steps forwarded to a delegate named in the config. controller() initialises FinAppClient, writes
 * the delegate's class name into the config JSON and builds an activity for the applet "perf-app";
 * start() creates one from it.
 */
package com.syvonix.lib.applet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.ipc.FinAppAIDLService;
import com.syvonix.lib.applet.page.components.canvas.CanvasManager;
import com.syvonix.lib.applet.modules.log_delegate.IAppletPerformanceRecordDelegate;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.syvonix.lib.applet.sdk.model.Performance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FinAppHomeActivityServerTest {

    /**
     * Static because the delegate is built from its class name, so the test cannot hand it a list;
     * the test that reads it clears it first.
     */
    static final List<String> RECORDS = new ArrayList<>();

    /**
     * Public and static with only the default constructor, so an instance can be made from the
     * name alone.
     */
    public static class RecordingDelegate implements IAppletPerformanceRecordDelegate {
        @Override
        public void appletReceivePerformanceRecords(FinAppInfo appInfo, Performance performance) {
            RECORDS.add(appInfo.getAppId() + " " + performance.getName());
        }
    }

    private FinAppHomeActivity start() {
        return controller().create().get();
    }

    private ActivityController<FinAppHomeActivity> controller() {
        Application app = RuntimeEnvironment.getApplication();
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build();
        FinAppClient.INSTANCE.init(app, config, null);
        JsonObject json = new Gson().toJsonTree(config).getAsJsonObject();
        // The delegate is given by class name inside the config JSON, not as an object.
        json.addProperty("performanceRecordDelegate", RecordingDelegate.class.getName());
        Intent intent = new Intent(app, FinAppHomeActivity.class)
                .putExtra("finAppConfig", json.toString())
                .putExtra("finAppInfo", IFinAppletRequest.fromAppId("perf-app").toFinAppInfo());
        return Robolectric.buildActivity(FinAppHomeActivity.class, intent);
    }

    @Test
    public void anAppletKeepsOneCanvasManagerUntilItsActivityIsDestroyed() {
        ActivityController<FinAppHomeActivity> controller = controller().create();
        // A second activity for the same applet gets the same manager while the first is alive.
        CanvasManager manager = CanvasManager.Companion.obtain(controller.get());
        assertSame(manager, CanvasManager.Companion.obtain(start()));
        controller.destroy();
        // Once the activity that obtained it is destroyed, a new manager is handed out.
        assertNotSame(manager, CanvasManager.Companion.obtain(start()));
    }

    @Test
    public void callsMadeBeforeTheMainProcessBindsRunOnceItIsBound() {
        FinAppHomeActivity activity = start();
        List<Object> servers = new ArrayList<>();
        // Before the service is bound, the call is kept and its callback does not run.
        activity.invokeAidlServerApi("recordAppletStartEvent", server -> servers.add(server));
        assertTrue(servers.isEmpty());

        // The first bound connection is the activity's own bind request.
        ServiceConnection connection = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0);
        // Connecting it with SERVER plays the main process answering the bind.
        connection.onServiceConnected(new ComponentName(activity, FinAppAIDLService.class), FinAppAIDLService.SERVER);
        // The kept call runs once, with the bound server.
        assertEquals(List.of(FinAppAIDLService.SERVER), servers);
        activity.invokeAidlServerApi("recordAppletHideEvent", server -> servers.add(server));
        // After binding, a call runs at once, so the count goes from 1 to 2.
        assertEquals(2, servers.size());
    }

    @Test
    public void endedPerformanceStepsReachTheHostDelegateTheConfigNames() {
        RECORDS.clear();
        FinAppHomeActivity activity = start();
        // The second constructor argument, "route", is the name the delegate receives, so the
        // record reads "perf-app route".
        activity.getAppContext().getPerformanceManager().traceEventEnd(new Performance("navigation", "route", null, 1L, null, null));
        assertEquals(List.of("perf-app route"), RECORDS);
    }
}
