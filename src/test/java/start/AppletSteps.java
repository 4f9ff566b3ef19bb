package start;

import android.app.Activity;

import com.dalsalor.yiyuan.app.BTApp;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.loader.AppletLoader;
import com.syvonix.lib.applet.main.state.result.SuccessState;
import com.syvonix.lib.applet.page.PageCore;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.webview.PageWebView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.sdk.bridge.GameSdkAdapter;
import app.ui.fullscreen.JsBridgeInterface;
import server.applet.AppletStoreServer;

/**
 * The mini program: the app opens the store's demo applet, which is fetched, downloaded, unpacked
 * and its service run, then its first page opens (the page's script is played by the bridge calls
 * it makes) and the start succeeds; then the service navigates to a page.
 */
public class AppletSteps implements AppStart.Steps {

    /** Runs the main thread with its clock (the engine posts delayed work) until the condition holds. */
    static boolean waitFor(AppRun run, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            run.advance(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        // The app set its applet client up at its start; again now that the store's address is set.
        ((BTApp) run.app).setFinClipInitData(BTApp.finClipData(), new GameSdkAdapter());
        OpenMiniGameUtils.Companion.getInstance().openApplet(current, AppletStoreServer.APP_ID);
        FinAppHomeActivity applet = (FinAppHomeActivity) run.next(current);
        AppletLoader loader = (AppletLoader) applet.finAppletContainer.getAppletController();
        waitFor(run, () -> applet.finAppletContainer.getCurrentPage() != null && loader.appService.getServiceReady());
        PageCore first = applet.finAppletContainer.getCurrentPage().getCurrentPageCore();
        JsBridgeInterface page = (JsBridgeInterface) Shadows.shadowOf((android.webkit.WebView) first.pageWebView.getInnerView())
                .getJavascriptInterface(PageWebView.BRIDGE_NAME);
        page.publishHandler("custom_event_viewReady", "{}", "[]");
        page.publishHandler("custom_event_DOMContentLoaded", "{}", "[]");
        waitFor(run, () -> loader.getStateManager().state() instanceof SuccessState);
        System.out.println("applet: launch events " + applet.finAppletContainer.getAppletLaunchData().getEvents()
                + ", state " + loader.getStateManager().state().getName());
        String opened = OpenMiniGameUtils.Companion.getTAG();
        waitFor(run, () -> ShadowLog.getLogsForTag(opened).stream().anyMatch(log -> log.msg.contains("result=")));
        ShadowLog.getLogsForTag(opened).stream().filter(log -> log.msg.contains("result="))
                .forEach(log -> System.out.println("applet: startApplet answered in the main process: " + log.msg));
        run.shot(applet, "30_applet_first_page");

        List<String> answers = new CopyOnWriteArrayList<>();
        loader.appService.subscribeWithCallback("call", "{\"api\":\"navigateTo\",\"params\":{\"url\":\"/pages/detail\"}}", 0, answers::add);
        waitFor(run, () -> applet.finAppletContainer.getPageManager().getPages().size() == 2);
        loader.appService.subscribeWithCallback("lastResult", "{}", 0, answers::add);
        waitFor(run, () -> answers.size() == 2);
        System.out.println("applet: service after navigateTo " + answers.get(1));
        loader.appService.subscribeWithCallback("call", "{\"api\":\"noSuchApi\"}", 0, answers::add);
        waitFor(run, () -> answers.size() == 3);
        loader.appService.subscribeWithCallback("lastResult", "{}", 0, answers::add);
        waitFor(run, () -> answers.size() == 4);
        System.out.println("applet: unknown API answered by the main process " + answers.get(3));
        run.shot(applet, "31_applet_detail_page");
        PageView detail = applet.finAppletContainer.getCurrentPage();
        System.out.println("applet: page " + detail.getPagePath() + " titled " + detail.navigationBar.getTitle());
        return current;
    }
}
