/*
 * Runs an applet's normal download state against a local store server and records every call the
 * activity makes on a proxy controller. start() sets up the client and an applet activity, waits
 * for the activity's own start to reach the controller, clears the record, then runs a fresh
 * NormalDownloadState and waits again, so the record holds only that state's calls and events. A
 * known applet must end in onDownloadServiceSuccess with its title, framework version and zip path
 * filled into the FinAppInfo; an unknown one ends in onGetAppletInfoFailure carrying the store's
 * error.
 */
package app.home.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import applet.entry.AppletController;
import applet.event.AppletEventCallback;
import server.applet.AppletStoreServer;

@RunWith(RobolectricTestRunner.class)
public class NormalDownloadStateTest {

    private AppletStoreServer server;
    /**
     * Written by the proxy controller and the event callback while the test thread polls it, hence
     * a copy-on-write list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        server.stop();
    }

    private FinAppInfo start(String appId) throws Exception {
        server = AppletStoreServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build();
        FinAppClient.INSTANCE.init(app, config, null);
        FinAppInfo info = IFinAppletRequest.fromAppId(appId).toFinAppInfo();
        Intent intent = new Intent(app, FinAppHomeActivity.class)
                .putExtra("finAppConfig", new Gson().toJson(config))
                .putExtra("finAppInfo", info);
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class, intent).create().get();
        activity.finAppletContainer.setAppletController((AppletController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppletController.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Boolean methods answer false and all others null, because a proxy returning
                    // null for a primitive boolean result would throw.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        // The activity's own start ends at the controller first; then the state runs alone.
        awaitController();
        calls.clear();
        // Events are recorded as "event <name>" so they sit in the same list as the controller
        // calls and can be asserted together.
        AppletEventCallback events = (name, flag, params) -> calls.add("event " + name);
        new NormalDownloadState(activity, info, events).onCreate();
        awaitController();
        return info;
    }

    private void awaitController() throws InterruptedException {
        // Stops at the first success or failure call, or after 1500 rounds of a 10 ms sleep plus
        // 10 ms of main looper time; a timeout does not fail here, leaving that to the test's
        // assertions.
        for (int i = 0; i < 1500 && calls.stream().noneMatch(c -> c.startsWith("onDownloadService") || c.startsWith("onGetAppletInfoFailure")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void fetchesInfoAndBaseLibraryWhileTheDownloadRunsThenLaunches() throws Exception {
        FinAppInfo info = start(AppletStoreServer.APP_ID);
        assertTrue(calls.toString(), calls.contains("onDownloadServiceSuccess[false]"));
        assertTrue(calls.contains("event get_applet_info_done") && calls.contains("event download_applet_done"));
        assertEquals("Demo Applet", info.getAppTitle());
        assertEquals(AppletStoreServer.FRAMEWORK_VERSION, info.getFrameworkVersion());
        assertTrue(info.getAppPath().endsWith(AppletStoreServer.APP_ID + ".zip"));
    }

    @Test
    public void anUnknownAppletEndsWithTheStoresError() throws Exception {
        start("no_such_applet");
        // Arrays.toString prints the flag false followed by the store's message twice.
        assertTrue(calls.toString(), calls.contains("onGetAppletInfoFailure[false, applet no_such_applet not found, applet no_such_applet not found]"));
    }
}
