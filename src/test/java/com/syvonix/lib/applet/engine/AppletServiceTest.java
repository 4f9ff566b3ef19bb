/*
 * Runs an applet end to end against a local AppletStoreServer. It fetches the applet's metadata,
 * downloads its zip and fetches its framework info, and each answer fills a field of the
 * FinAppInfo that starts FinAppHomeActivity. Once the activity reaches HotStartState,
 * AppSyncManager unpacks the applet, an AppServiceView starts its service on J2V8, and a
 * subscribed handler is called. The events list is written from callbacks while the test reads it
 * in polls, and waitFor advances the main looper between checks.
 */
package com.syvonix.lib.applet.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.downloader.AppSyncManager;
import com.syvonix.lib.applet.downloader.AppletDownloader;
import com.syvonix.lib.applet.fetcher.AppletFetcher;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.FrameworkManager;
import com.syvonix.lib.applet.main.loader.AppletLoader;
import com.syvonix.lib.applet.main.state.startup.HotStartState;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.rest.model.FrameworkInfo;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import sdk.framework.api.core.manager.ApisManager;
import server.applet.AppletStoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppletServiceTest {

    private AppletStoreServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // Each test starts its own server, so it is stopped here.
        server.stop();
    }

    /**
     * Polls up to 1500 times; each round sleeps 10 ms and advances the main looper by 20 ms, so it
     * gives up after about 15 s of sleep and 30 s of looper time and leaves the verdict to the
     * assertion that follows.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    @Test
    public void fetchedAppletIsUnpackedOnItsBaseLibraryAndItsServiceRuns() throws Exception {
        server = AppletStoreServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build();
        FinAppClient.INSTANCE.init(app, config, null);
        FinApplet applet = new AppletFetcher(app, config, FinAppClient.INSTANCE.getFinStoreConfig())
                .fetchApplet(AppletStoreServer.APP_ID, "release", null, null, null, null).getFirst();
        File zip = new AppletDownloader(app, config, FinAppClient.INSTANCE.getFinStoreConfig()).downloadApplet(applet).getFirst();
        assertNotNull(zip);
        FrameworkInfo framework = new FrameworkManager(app, FinAppClient.INSTANCE.getFinStoreConfig())
                .fetchFrameworkInfo(applet, true, null).getFirst();
        // The framework version reported for the applet must match the one the server publishes.
        assertEquals(AppletStoreServer.FRAMEWORK_VERSION, framework.getVersion());

        // The info is filled from what was fetched: version, md5, framework version and the local
        // zip path.
        FinAppInfo info = IFinAppletRequest.fromAppId(AppletStoreServer.APP_ID).toFinAppInfo();
        info.setAppVersion(applet.getVersion());
        info.setMd5(applet.getFileMd5());
        info.setFrameworkVersion(framework.getVersion());
        info.setAppPath(zip.getAbsolutePath());
        // The config goes in as Gson JSON text and the info as a parcelable extra.
        Intent intent = new Intent(app, FinAppHomeActivity.class)
                .putExtra("finAppConfig", new Gson().toJson(config))
                .putExtra("finAppInfo", info);
        // The activity is only created; the code below does not need it started or resumed.
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class, intent).create().get();
        // The activity's own start runs first, up to its first page; then the parts are driven again.
        waitFor(() -> ((AppletLoader) activity.finAppletContainer.getAppletController()).getStateManager().state() instanceof HotStartState);
        // Syncing unpacks the downloaded applet into the activity's mini-app source path and
        // reports through the callback.
        new AppSyncManager().syncApp(activity, info, new FinSimpleCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                events.add("unpacked");
            }

            @Override
            public void onError(int code, String error) {
                events.add("error " + code);
            }
        });
        waitFor(() -> !events.isEmpty());
        // Exactly one event, and it must be the success.
        assertEquals("[unpacked]", events.toString());
        // The unpacked sources must contain the service script.
        assertTrue(new File(activity.mAppConfig.getMiniAppSourcePath(activity), "app-service.js").isFile());

        // A dynamic proxy records every listener method it receives by name; boolean methods
        // answer false because a proxy returning null for a primitive return type throws.
        OnEventListener listener = (OnEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnEventListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // Every ApisManager call answers null, so the service runs without API handling.
        ApisManager apis = (ApisManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ApisManager.class}, (proxy, method, args) -> null);
        AppServiceView service = new AppServiceView(activity, listener, apis);
        assertTrue(service.getUsesJ2V8());
        service.loadService(null);
        waitFor(service::isServiceReady);
        // The event list is used as the failure message so a missed event is visible.
        assertTrue(events.toString(), events.contains("onServiceStart") && events.contains("onServiceReady"));

        List<String> answers = new CopyOnWriteArrayList<>();
        // The expected greeting and page count come from the service script that the store
        // supplies.
        service.subscribeWithCallback("greet", "{\"name\":\"Ann\"}", 0, answers::add);
        waitFor(() -> !answers.isEmpty());
        assertEquals("{\"greeting\":\"Hello, Ann\",\"pages\":3}", answers.get(0));
    }
}
