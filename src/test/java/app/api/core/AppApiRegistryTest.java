/*
 * Drives the applet API registry through ApiHarness, calling APIs as the service would and
 * asserting on the JSON answers the bridge receives. It covers storage round trips both through
 * the bridge and synchronously, system info, the vibrate permission check, how host APIs
 * registered with the client's extension manager mix with built-in names, host APIs reached
 * through the extension service when the applet runs in its own process, and a web view registry
 * answering on its own callback.
 */
package app.api.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.model.Event;
import com.syvonix.lib.applet.remote.ExtensionApiService;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class AppApiRegistryTest {

    /** A host API that answers with the name it was called by. */
    static class HostApi extends AbsApi {
        /**
         * The API names returned by apis(), one instance can claim several.
         */
        private final String[] names;

        HostApi(String... names) {
            this.names = names;
        }

        @Override
        public String[] apis() {
            return names;
        }

        @Override
        public void invoke(String event, JSONObject param, ICallback callback) {
            try {
                callback.onSuccess(new JSONObject().put("host", event));
            } catch (Exception e) {
                callback.onFail();
            }
        }
    }

    @After
    public void tearDown() {
        // Registered APIs live in the client singleton, which outlasts a test; without clearing, a
        // HostApi from one test would still be registered in the next.
        FinAppClient.INSTANCE.getExtensionApiManager().getRegisteredApis().clear();
    }

    /**
     * Starts the demo applet in the host's own process.
     */
    private ApiHarness harness() {
        return new ApiHarness(IFinAppletRequest.fromAppId("demo"), true);
    }

    @Test
    public void setStorageThenGetStorageGivesBackWhatWasStoredAlsoSynchronously() throws Exception {
        ApiHarness h = harness();
        // The stored object comes back under "data"; getStorageSync returns the same result as a
        // string directly instead of through the bridge, and a key never set answers a not-found
        // failure rather than empty data.
        assertEquals("{\"errMsg\":\"setStorage:ok\"}", h.call("setStorage", "{\"key\":\"score\",\"data\":{\"best\":42}}"));
        JSONObject stored = new JSONObject(h.call("getStorage", "{\"key\":\"score\"}"));
        assertEquals(42, stored.getJSONObject("data").getInt("best"));
        JSONObject sync = new JSONObject(h.registry.invokeApiSync(new Event("getStorageSync", "{\"key\":\"score\"}")));
        assertEquals("getStorageSync:ok", sync.getString("errMsg"));
        assertEquals(42, sync.getJSONObject("data").getInt("best"));
        assertEquals("getStorage:fail data not found", new JSONObject(h.call("getStorage", "{\"key\":\"none\"}")).getString("errMsg"));
    }

    @Test
    public void getSystemInfoAnswersTheDevicesValues() throws Exception {
        JSONObject info = new JSONObject(harness().call("getSystemInfo", "{}"));
        assertEquals("getSystemInfo:ok", info.getString("errMsg"));
        assertEquals(Build.BRAND, info.getString("brand"));
        assertEquals("Android " + Build.VERSION.RELEASE, info.getString("system"));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // pixelRatio must equal the display density, compared within 0.001 because it is read back
        // as a double.
        assertEquals(density, info.getDouble("pixelRatio"), 0.001);
        assertTrue(info.getInt("windowWidth") > 0);
    }

    @Test
    public void vibrateShortVibratesOnlyWithThePermission() {
        ApiHarness h = harness();
        // Without VIBRATE the call answers an unauthorized failure; once it is granted, the
        // "heavy" type gives a 150 ms vibration on the shadow vibrator.
        assertTrue(h.call("vibrateShort", "{}").contains("vibrateShort:fail unauthorized"));
        shadowOf(h.app).grantPermissions(Manifest.permission.VIBRATE);
        assertEquals("{\"errMsg\":\"vibrateShort:ok\"}", h.call("vibrateShort", "{\"type\":\"heavy\"}"));
        Vibrator vibrator = (Vibrator) h.app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void aHostApiServesOnlyNamesNoBuiltInApiHasWhileTheLicenceRefuses() throws Exception {
        // The host API also claims getStorage, yet that call still gives the built-in storage's
        // not-found failure, not the host's echo; only hostPing reaches the host API.
        FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new HostApi("hostPing", "getStorage"));
        ApiHarness h = harness();
        assertEquals("hostPing", new JSONObject(h.call("hostPing", "{}")).getString("host"));
        assertEquals("getStorage:fail data not found", new JSONObject(h.call("getStorage", "{\"key\":\"k\"}")).getString("errMsg"));
    }

    @Test
    public void inItsOwnProcessAnAppletReachesHostApisThroughTheExtensionServiceWhichAnswersUnknownNamesNotFound() throws Exception {
        FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new HostApi("hostPing"));
        // The service is created and its binder tied to the bind intent, so a bind to
        // ExtensionApiService inside the test resolves to this instance.
        ExtensionApiService service = Robolectric.setupService(ExtensionApiService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), ExtensionApiService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), ExtensionApiService.class), service.onBind(null));
        ApiHarness h = new ApiHarness(IFinAppletRequest.fromAppId("demo"), false);
        // In its own process the registry holds no host APIs directly; the hostPing answer, with
        // errMsg added, comes back through the service, and an unknown name fails with "api not
        // found".
        assertTrue(h.registry.extraApiMap.isEmpty());
        assertEquals("{\"host\":\"hostPing\",\"errMsg\":\"hostPing:ok\"}", h.call("hostPing", "{}"));
        assertEquals("noSuchApi:fail api not found", new JSONObject(h.call("noSuchApi", "{}")).getString("errMsg"));
    }

    @Test
    public void theWebViewsRegistryAnswersItsApisThroughTheWebCallback() throws Exception {
        ApiHarness h = harness();
        Map<String, String> web = new ConcurrentHashMap<>();
        IBridge bridge = (IBridge) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IBridge.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("webCallback")) web.put((String) args[0], (String) args[1]);
                    return null;
                });
        // A second registry on the same activity with a null controller; its answers go to
        // webCallback under the event's id, and none reach the harness's callback map.
        WebApiRegistry registry = new WebApiRegistry(h.activity, null, h.activity.mAppConfig);
        registry.register();
        registry.invokeApi(new Event("getNonBusinessDomainHtmlParams", "{}", "w1"), bridge);
        ApiHarness.waitFor(() -> web.containsKey("w1"));
        JSONObject result = new JSONObject(web.get("w1"));
        assertEquals("getNonBusinessDomainHtmlParams:ok", result.getString("errMsg"));
        assertEquals("demo", result.getString("appName"));
        assertTrue(h.results.isEmpty());
    }
}
