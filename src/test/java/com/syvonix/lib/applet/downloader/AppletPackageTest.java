package com.syvonix.lib.applet.downloader;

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
import com.syvonix.lib.applet.fetcher.AppletFetcher;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.rest.model.ApiError;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import applet.entry.OptionalPair;
import server.applet.AppletStoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppletPackageTest {

    private AppletStoreServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsThePackageTheStoreNamesAndUnpacksItWithItsPassword() throws Exception {
        server = AppletStoreServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build();
        FinAppClient.INSTANCE.init(app, config, null);
        FinApplet applet = new AppletFetcher(app, config, FinAppClient.INSTANCE.getFinStoreConfig())
                .fetchApplet(AppletStoreServer.APP_ID, "release", null, null, null, null).getFirst();

        AppletDownloader downloader = new AppletDownloader(app, config, FinAppClient.INSTANCE.getFinStoreConfig());
        OptionalPair<File, ApiError> download = downloader.downloadApplet(applet);
        File zip = download.getFirst();
        assertNotNull(String.valueOf(download.getSecond()), zip);

        FinAppInfo info = IFinAppletRequest.fromAppId(AppletStoreServer.APP_ID).toFinAppInfo();
        info.setAppVersion(applet.getVersion());
        info.setMd5(applet.getFileMd5());
        info.setFrameworkVersion(applet.getFrameworkVersion());
        info.setAppPath(zip.getAbsolutePath());
        Intent intent = new Intent(app, FinAppHomeActivity.class)
                .putExtra("finAppConfig", new Gson().toJson(config))
                .putExtra("finAppInfo", info);
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class, intent).create().get();

        List<String> results = new ArrayList<>();
        new AppSyncManager().syncApp(activity, info, new FinSimpleCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                results.add("ok");
            }

            @Override
            public void onError(int code, String error) {
                results.add("error " + code + " " + error);
            }
        });
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[ok]", results.toString());
        File source = activity.mAppConfig.getMiniAppSourcePath(activity);
        assertTrue(new File(source, "app-service.js").isFile());
        assertTrue(activity.mAppConfig.load(activity));
        assertEquals("pages/index.html", activity.mAppConfig.getRootPath());
    }
}
