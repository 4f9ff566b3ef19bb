/*
 * Drives an applet from its home activity down to its pages against a local applet store server.
 * The page side is replaced by calls on the JavaScript bridge object that a page's WebView is
 * given. The static helpers are shared by the other page tests: open builds the launch intent,
 * started waits for the first page, the ready service, the page's load events and the loader's
 * success state, and serviceCalls or the bridge then stand in for the applet's own scripts.
 * Results come back either as service answers or as the last JavaScript the shadow WebView
 * evaluated. Work runs both on the main looper and on a service thread, so every wait both
 * advances the looper and sleeps in real time.
 */
package com.syvonix.lib.applet.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.Gson;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.loader.AppletLoader;
import com.syvonix.lib.applet.main.state.result.FailureState;
import com.syvonix.lib.applet.main.state.result.SuccessState;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ui.fullscreen.JsBridgeInterface;
import server.applet.AppletStoreServer;

/**
 * The applet from its activity to its pages; the page side is played by the bridge calls a page's
 * script makes (no page script runs under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class AppletPagesTest {

    /**
     * Started before each test and stopped after it; the applet each test opens is fetched from
     * this server.
     */
    private AppletStoreServer server;

    @Before
    public void setUp() throws Exception {
        server = AppletStoreServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 1500 rounds, which is 30 seconds of looper time.
     */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        return waitFor(done, 1500);
    }

    /** Lets the main looper and the service thread run a while. */
    static void settle() throws InterruptedException {
        // The condition is never true, so this always runs all 40 rounds: 800 ms of looper time
        // plus at least 400 ms of real sleep.
        waitFor(() -> false, 40);
    }

    /**
     * Each round advances the main looper by 20 ms, checks the condition, then sleeps 10 ms of
     * real time so the service thread can progress. It returns false on timeout, and callers that
     * ignore the result only fail at a later assertion.
     */
    static boolean waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private FinAppHomeActivity open(IFinAppletRequest request) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The client is initialised with the same config that the activity gets as JSON in its
        // intent.
        FinAppConfig config = new FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build();
        FinAppClient.INSTANCE.init(app, config, null);
        // A null request opens the store's demo applet by its id.
        Intent intent = new Intent(app, FinAppHomeActivity.class)
                .putExtra("finAppConfig", new Gson().toJson(config))
                .putExtra("finAppInfo", (request == null ? IFinAppletRequest.fromAppId(AppletStoreServer.APP_ID) : request).toFinAppInfo());
        return Robolectric.buildActivity(FinAppHomeActivity.class, intent).setup().get();
    }

    static AppletLoader loader(FinAppHomeActivity activity) {
        // The cast assumes the container's controller is an AppletLoader and throws otherwise.
        return (AppletLoader) activity.finAppletContainer.getAppletController();
    }

    static PageCore page(FinAppHomeActivity activity) {
        PageView view = activity.finAppletContainer.getCurrentPage();
        // Null until the container has a current page.
        return view == null ? null : view.getCurrentPageCore();
    }

    /** The page's script: a publish or an invoke through the bridge object it is given. */
    static JsBridgeInterface bridge(PageCore page) {
        // Robolectric's shadow of the page's WebView keeps the object registered under the bridge
        // name, so the test can call the native side the way a page script would.
        return (JsBridgeInterface) shadowOf((WebView) page.pageWebView.getInnerView()).getJavascriptInterface(PageWebView.BRIDGE_NAME);
    }

    static String lastJs(PageCore page) {
        return shadowOf((WebView) page.pageWebView.getInnerView()).getLastEvaluatedJavascript();
    }

    /** The page loads: its frame is ready and its document too. */
    static void load(PageCore page) throws InterruptedException {
        // The frame-ready event is sent before the document-loaded event, in the order a page's
        // script sends them.
        bridge(page).publishHandler("custom_event_viewReady", "{}", "[]");
        bridge(page).publishHandler("custom_event_DOMContentLoaded", "{}", "[]");
        settle();
    }

    /** The applet's service calls an API, as its code does with ServiceJSBridge.invoke. */
    static void serviceCalls(FinAppHomeActivity activity, String api, String params) throws InterruptedException {
        List<String> answers = new CopyOnWriteArrayList<>();
        // The params string is pasted into the JSON unquoted, so it must itself be a valid JSON
        // value.
        loader(activity).appService.subscribeWithCallback("call", "{\"api\":\"" + api + "\",\"params\":" + params + "}", 0, answers::add);
        // The first answer ends the wait, and settle then lets any UI work started by the call
        // finish.
        waitFor(() -> !answers.isEmpty());
        settle();
    }

    static FinAppHomeActivity started(AppletPagesTest test, IFinAppletRequest request) throws Exception {
        FinAppHomeActivity activity = test.open(request);
        // Both the first page and a ready service are needed before the page can report its load.
        waitFor(() -> page(activity) != null && loader(activity).appService.getServiceReady());
        load(page(activity));
        // Loading reaches the success state only after the page has loaded.
        waitFor(() -> loader(activity).getStateManager().state() instanceof SuccessState);
        return activity;
    }

    @Test
    public void theAppletRunsToItsFirstPageWithItsTitleAndRoute() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        assertTrue(loader(activity).getStateManager().state() instanceof SuccessState);
        PageView first = activity.finAppletContainer.getCurrentPage();
        assertEquals("Demo Applet", first.navigationBar.getTitle().toString());
        List<String> routes = new CopyOnWriteArrayList<>();
        loader(activity).appService.subscribeWithCallback("lastResult", "{}", 0, routes::add);
        waitFor(() -> !routes.isEmpty());
        // The launch answer must name the first page's route with the appLaunch open type.
        assertTrue(routes.get(0), routes.get(0).contains("\"route\":\"pages/index\",\"openType\":\"appLaunch\""));
    }

    @Test
    public void anUnknownAppletEndsInFailureWithTheStoresError() throws Exception {
        FinAppHomeActivity activity = open(IFinAppletRequest.fromAppId("no_such_applet"));
        // waitFor raises nothing on timeout, so the state is asserted again below.
        waitFor(() -> loader(activity).getStateManager().state() instanceof FailureState);
        assertTrue(loader(activity).getStateManager().state() instanceof FailureState);
        // On failure the loading page stays up with its failure layout visible.
        assertEquals(View.VISIBLE, activity.finAppletContainer.getLoadingPage().getFailureLayout().getVisibility());
    }

    @Test
    public void aQrCodeOpensTheSameApplet() throws Exception {
        FinAppHomeActivity activity = started(this, IFinAppletRequest.fromQrCode(server.qrCode()));
        assertTrue(loader(activity).getStateManager().state() instanceof SuccessState);
        // The store's QR code must resolve to the same app id.
        assertEquals(AppletStoreServer.APP_ID, activity.finAppletContainer.getFinAppInfo().getAppId());
    }

    @Test
    public void theServiceNavigatesToAPageAndBack() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        serviceCalls(activity, "navigateTo", "{\"url\":\"/pages/detail\"}");
        // Navigating pushes a second page, and going back by one pops it again.
        assertEquals(2, activity.finAppletContainer.getPageManager().getPages().size());
        assertEquals("Detail", activity.finAppletContainer.getCurrentPage().navigationBar.getTitle().toString());
        serviceCalls(activity, "navigateBack", "{\"delta\":1}");
        assertEquals(1, activity.finAppletContainer.getPageManager().getPages().size());
        assertEquals("Demo Applet", activity.finAppletContainer.getCurrentPage().navigationBar.getTitle().toString());
    }

    @Test
    public void anUnknownPageShowsPageNotFound() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        serviceCalls(activity, "navigateTo", "{\"url\":\"/pages/none\"}");
        PageCore none = page(activity);
        assertEquals(View.VISIBLE, none.errorView.getVisibility());
        // A missing page shows the page's error view, with error code 15006.
        assertEquals(15006, none.getError().getErrCode());
    }

    @Test
    public void switchTabShowsTheOtherTab() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        serviceCalls(activity, "switchTab", "{\"url\":\"/pages/mine\"}");
        PageView tabs = activity.finAppletContainer.getCurrentPage();
        // The tab bar keeps the page path with its .html suffix, while the page core's path is
        // only checked by its prefix.
        assertEquals("pages/mine.html", tabs.tabBar.getCurrentTabItemView().getPagePath());
        assertTrue(tabs.getCurrentPageCore().path.startsWith("pages/mine"));
    }

    @Test
    public void showToastShowsTheToast() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        PageCore page = page(activity);
        // Calls the page's toast directly rather than going through the service.
        page.showToast(false, "{\"title\":\"Saved\",\"icon\":\"success\"}");
        settle();
        assertEquals(View.VISIBLE, page.toastView.getVisibility());
        assertEquals("Saved", page.toastView.mText.getText().toString());
    }

    @Test
    public void aDatePickerAnswersThePageWithTheDatePicked() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        PageCore page = page(activity);
        // The page would wait on callback id 7, so the answer must name that id.
        bridge(page).invokeHandler("showDatePickerView", "{\"mode\":\"date\",\"value\":\"2024-05-20\"}", 7);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming without changing the picker sends back the initial value unchanged.
        dialog.findViewById(com.syvonix.lib.applet.R.id.btnConfirm).performClick();
        settle();
        assertTrue(lastJs(page), lastJs(page).contains("invokeCallbackHandler(7,{\"errMsg\":\"showDatePickerView:ok\",\"value\":\"2024-05-20\"})"));
    }

    @Test
    public void anInputGetsTheNativeEditorAndItsTextGoesBack() throws Exception {
        FinAppHomeActivity activity = started(this, null);
        PageCore page = page(activity);
        // Input 3, with a default text and a position in the page.
        bridge(page).invokeHandler("showKeyboard", "{\"inputId\":3,\"defaultValue\":\"hi\",\"style\":{\"left\":10,\"top\":20,\"width\":300,\"height\":40}}", 8);
        settle();
        EditText editor = page.textEditorManager.getEditText();
        // Having a parent means the editor has been placed in the page's view tree.
        assertNotNull(editor.getParent());
        assertEquals("hi", editor.getText().toString());
        // Typing in the native editor sends the whole text back to the page through a keyboard
        // value event.
        editor.append(" there");
        settle();
        assertTrue(lastJs(page), lastJs(page).contains("custom_event_setKeyboardValue") && lastJs(page).contains("hi there"));
    }
}
