/*
 * Tests AppletFetcher against a local AppletStoreServer that is started fresh for each test:
 * fetching by id, finding an applet by QR code, an unknown id, and an error body in plain text.
 * Setup builds a config with the encryption type "SM", initialises FinAppClient with it and builds
 * the fetcher from the client's store config, so init has to come first.
 */
package com.syvonix.lib.applet.fetcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.rest.model.ApiError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import applet.entry.OptionalPair;
import client.applet.core.base.net.ServiceLocator;
import com.sun.net.httpserver.HttpServer;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import server.applet.AppletStoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppletFetcherTest {

    private AppletStoreServer server;
    private AppletFetcher fetcher;

    @Before
    public void setUp() throws Exception {
        // Started before init so the store it serves is up when the client is set up.
        server = AppletStoreServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").setEncryptionType("SM").build();
        FinAppClient.INSTANCE.init(app, config, null);
        fetcher = new AppletFetcher(app, config, FinAppClient.INSTANCE.getFinStoreConfig());
    }

    @After
    public void tearDown() {
        // Each test gets a new server, so each one is stopped here.
        server.stop();
    }

    @Test
    public void fetchesTheAppletInfoFromTheStore() {
        OptionalPair<FinApplet, ApiError> result = fetcher.fetchApplet(AppletStoreServer.APP_ID, "release", null, null, null, null);
        FinApplet applet = result.getFirst();
        assertEquals("Demo Applet", applet.getName());
        assertEquals(AppletStoreServer.FRAMEWORK_VERSION, applet.getFrameworkVersion());
        // The download URL is the server's URL followed by /files/applet/<app id>.zip.
        assertEquals(server.url() + "/files/applet/" + AppletStoreServer.APP_ID + ".zip", applet.getUrl());
    }

    @Test
    public void aQrCodeFindsItsAppletByCode() throws Exception {
        // The server's QR code parses into an info carrying the code id the server knows.
        FinAppInfo info = IFinAppletRequest.fromQrCode(server.qrCode()).toFinAppInfo();
        assertEquals(AppletStoreServer.CODE_ID, info.getCodeId());
        CountDownLatch done = new CountDownLatch(1);
        List<String> found = new ArrayList<>();
        // These callbacks are Kotlin functions, so each returns Unit.INSTANCE; both branches
        // record one entry and count down, so found holds exactly one item.
        fetcher.fetchAppletByCode(info.getCodeId(), info.getAppType(), info.getCryptInfo(), null, applet -> {
            found.add(applet.getId());
            done.countDown();
            return Unit.INSTANCE;
        }, error -> {
            found.add(error.getError());
            done.countDown();
            return Unit.INSTANCE;
        });
        // The boolean from await is ignored; a timeout surfaces as a failed list comparison.
        done.await(30, TimeUnit.SECONDS);
        assertEquals("[" + AppletStoreServer.APP_ID + "]", found.toString());
    }

    @Test
    public void anUnknownAppletGivesTheStoresError() {
        OptionalPair<FinApplet, ApiError> result = fetcher.fetchApplet("no_such_applet", "release", null, null, null, null);
        assertNull(result.getFirst());
        // The store's error text for an unknown id is passed through as given.
        assertEquals("applet no_such_applet not found", result.getSecond().getError());
        // The HTTP status from the store is kept on the error.
        assertEquals(404, result.getSecond().getHttpStatusCode());
    }

    @Test
    public void aStoreErrorWithAPlainTextBodyKeepsItsStatusAndText() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            // 11 is the byte length of "Bad Gateway", the body written next.
            exchange.sendResponseHeaders(502, 11);
            exchange.getResponseBody().write("Bad Gateway".getBytes());
            exchange.close();
        });
        gateway.start();
        // Requests that use the default scope now go to the gateway instead of the store.
        ServiceLocator.INSTANCE.setDefaultScope("http://127.0.0.1:" + gateway.getAddress().getPort());
        try {
            ApiError error = fetcher.fetchApplet(AppletStoreServer.APP_ID, "release", null, null, null, null).getSecond();
            assertEquals(502, error.getHttpStatusCode());
            // A body that is plain text becomes the error text as it stands.
            assertEquals("Bad Gateway", error.getError());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            gateway.stop(0);
        }
    }
}
