/*
 * Runs the applet's downloadFile, uploadFile and taskAbort APIs through ApiHarness against two
 * local servers. AppServer serves the files and the upload endpoint, and AppletStoreServer
 * supplies the applet whose domain list decides which URLs pass. setUp initialises the applet
 * client, fetches the release applet from the store and saves it in the store database, and only
 * then builds the harness from its app id. Results come back as JSON strings, while progress and
 * header events collect in the harness's serviceEvents list.
 */
package app.task.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.fetcher.AppletFetcher;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.syvonix.lib.applet.store.manager.StoreManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.api.core.ApiHarness;
import server.app.AppServer;
import server.applet.AppletStoreServer;

/** downloadFile, uploadFile and taskAbort against the app's server, on the domains the store allows. */
@RunWith(RobolectricTestRunner.class)
public class TransferApisTest {

    private AppServer appServer;
    private AppletStoreServer store;
    private ApiHarness h;

    @Before
    public void setUp() throws Exception {
        appServer = AppServer.start();
        store = AppletStoreServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The client is initialised first, because the fetcher below is given the configs it
        // holds.
        FinAppClient.INSTANCE.init(app, FinAppClient.INSTANCE.getFinAppConfig(), null);
        // Takes the first applet the store returns for the release version.
        FinApplet applet = new AppletFetcher(app, FinAppClient.INSTANCE.getFinAppConfig(), FinAppClient.INSTANCE.getFinStoreConfig())
                .fetchApplet(AppletStoreServer.APP_ID, "release", null, null, null, null).getFirst();
        StoreManager.getInstance(app).appletDao().save(applet);
        h = new ApiHarness(IFinAppletRequest.fromAppId(AppletStoreServer.APP_ID), true);
    }

    @After
    public void tearDown() {
        appServer.stop();
        store.stop();
    }

    private File local(String finFile) {
        return h.activity.mAppConfig.getLocalFile(h.activity, finFile);
    }

    /**
     * Reads the URL directly, outside the applet, to get the bytes that a download or upload must
     * match.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void downloadFileSavesTheServersBytesAndReportsProgress() throws Exception {
        String url = appServer.url() + "/files/game/101.apk";
        JSONObject result = new JSONObject(h.call("downloadFile", "{\"url\":\"" + url + "\",\"taskId\":\"d1\"}"));
        assertEquals(200, result.getInt("statusCode"));
        assertArrayEquals(fetch(url), Files.readAllBytes(local(result.getString("tempFilePath")).toPath()));
        // A finished download must have raised a progress event reaching 100; on failure the
        // message lists every event seen.
        assertTrue(h.serviceEvents.toString(), h.serviceEvents.stream().anyMatch(e -> e.startsWith("onTaskProgressUpdate") && e.contains("\"progress\":100")));
    }

    @Test
    public void uploadFileSendsTheFilesBytesWithProgressUnderItsTaskId() throws Exception {
        byte[] bytes = "applet upload".repeat(500).getBytes();
        // The 13-character text repeated 500 times gives 6500 bytes, written where the finfile
        // path resolves.
        Files.write(local("finfile://tmp_upload.bin").toPath(), bytes);
        JSONObject result = new JSONObject(h.call("uploadFile", "{\"url\":\"" + appServer.url() + "/upload/images\",\"filePath\":\"finfile://tmp_upload.bin\",\"name\":\"file\",\"taskId\":\"u1\"}"));
        assertEquals(200, result.getInt("statusCode"));
        // The server's answer lists the stored file's URL, and fetching it back shows the bytes
        // arrived unchanged.
        String uploaded = new JSONObject(result.getString("data")).getJSONArray("dataList").getString(0);
        assertArrayEquals(bytes, fetch(uploaded));
        assertTrue(h.serviceEvents.toString(), h.serviceEvents.stream().anyMatch(e -> e.startsWith("onTaskProgressUpdate") && e.contains("\"taskId\":\"u1\"")));
    }

    @Test
    public void anUploadOfOneOfTheAppsOwnFilesIsRefused() throws Exception {
        File own = new File(h.activity.getFilesDir(), "own.txt");
        Files.write(own.toPath(), "own data".getBytes());
        // The path is a plain file: path into the app's own files directory rather than a finfile
        // path, and the call must fail.
        String result = h.call("uploadFile", "{\"url\":\"" + appServer.url() + "/upload/images\",\"filePath\":\"file:" + own.getPath() + "\",\"name\":\"file\"}");
        assertTrue(result, result.contains("uploadFile:fail"));
    }

    @Test
    public void taskAbortStopsARunningDownload() throws Exception {
        // send returns a request id without waiting, so the abort can be issued while the download
        // still runs; the result is then awaited under that id.
        String id = h.send("downloadFile", "{\"url\":\"" + appServer.url() + "/files/game/102.apk\",\"taskId\":\"d2\"}");
        h.send("taskAbort", "{\"type\":\"downloadFile\",\"taskId\":\"d2\"}");
        ApiHarness.waitFor(() -> h.results.containsKey(id));
        assertTrue(h.results.get(id), h.results.get(id).contains("downloadFile:fail"));
    }

    @Test
    public void aDownloadFromADomainTheStoreDoesNotAllowIsRefused() throws Exception {
        // The store server's own URL is not on the applet's domain list, so the call fails, and no
        // headers event may appear.
        JSONObject result = new JSONObject(h.call("downloadFile", "{\"url\":\"" + store.url() + "/files/logo.png\"}"));
        assertEquals("downloadFile:fail url not in domain list", result.getString("errMsg"));
        assertFalse(h.serviceEvents.stream().anyMatch(e -> e.startsWith("onTaskHeadersReceived")));
    }
}
