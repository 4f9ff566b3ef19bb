/*
 * Robolectric tests of DownloadButton placed alone in a plain Activity, downloading files from the
 * local AppServer. entity builds a DownloadEntity for a file on that server and binds it to the
 * button with a no-op callback, after which clicks move the entity's status. The tests check the
 * button label, the record in DownloadDatabase and the file on disk.
 */
package com.dalsalor.yiyuan.main.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dalsalor.common.db.entity.DownloadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.common.module.download.DownloadDatabase;
import app.client.core.module.download.start.DownloadStarter;
import server.app.AppServer;
import start.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DownloadButtonTest {

    private AppServer server;
    /**
     * AppRun is used here for its waitFor polling; the activity itself comes from
     * Robolectric.buildActivity.
     */
    private final AppRun run = new AppRun();
    private Activity activity;
    private DownloadButton button;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new DownloadButton(activity, null);
        activity.setContentView(button);
    }

    @After
    public void stop() {
        server.stop();
    }

    private DownloadEntity entity(int gameId, String file) {
        DownloadEntity entity = new DownloadEntity();
        entity.setGameId(gameId);
        // The URL points at the local server, so whether the download succeeds depends on the file
        // name passed in.
        entity.setUrl(server.url() + "/files/game/" + file);
        entity.setPackageName("com.example.starsea");
        // The bind has to happen before any click, since the button works from the bound entity.
        button.bindDownload(entity, null, 0, (e, status, text) -> { });
        return entity;
    }

    @Test
    public void downloadsThePackageThenInstallsAndOpens() throws Exception {
        DownloadEntity entity = entity(101, "101.apk");
        assertEquals("下载", button.getTV().getText().toString());
        button.performClick();
        // Status 2 is the value the test waits for once the file has been fully downloaded.
        assertTrue(run.waitFor(() -> entity.getStatus() == 2));
        assertEquals("安装", button.getTV().getText().toString());
        DownloadEntity stored = DownloadDatabase.getInstance(activity).findByGameId(101);
        assertEquals(2, stored.getStatus());
        // A finished record has its offset equal to its total, and the file on disk is exactly
        // that long.
        assertEquals(stored.getTotal(), stored.getOffset());
        assertEquals(stored.getTotal(), DownloadStarter.packageFile(activity, entity).length());

        button.performClick();
        // The second click starts an install intent, recorded on the application's shadow and
        // identified by the APK MIME type.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        // Registering the package alone does not change the label; the button rechecks installed
        // state when its window gets focus, so focus is simulated.
        button.onWindowFocusChanged(true);
        assertEquals("打开", button.getTV().getText().toString());
    }

    @Test
    public void aFailedDownloadCanBeContinued() throws Exception {
        // The missing.apk request makes the download fail.
        DownloadEntity entity = entity(102, "missing.apk");
        button.performClick();
        // Status 7 is what a failed download ends in, both on the entity and in the stored record,
        // and the label switches to the continue action.
        assertTrue(run.waitFor(() -> entity.getStatus() == 7));
        assertEquals("继续", button.getTV().getText().toString());
        assertEquals(7, DownloadDatabase.getInstance(activity).findByGameId(102).getStatus());
    }
}
