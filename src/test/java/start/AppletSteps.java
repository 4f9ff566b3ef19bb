/*
 * Drives the demo mini program from the host app. It opens the applet, waits for the applet
 * activity's first page and service, and plays the page's ready events through the WebView's
 * JavaScript bridge until the loader reaches SuccessState. The service's call and lastResult
 * events then carry API calls and their answers, for navigateTo, an unknown API and operateCamera.
 * The camera step grants the permission, inserts a camera component, and feeds preview frames to
 * an encoder that copies them, until the recorded file grows. Every wait advances the app clock.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dalsalor.yiyuan.app.BTApp;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.loader.AppletLoader;
import com.syvonix.lib.applet.main.state.result.SuccessState;
import com.syvonix.lib.applet.media.camera.CameraPreview;
import com.syvonix.lib.applet.page.PageCore;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.webview.PageWebView;

import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.sdk.bridge.GameSdkAdapter;
import app.sdk.media.camera.api.CameraView;
import app.ui.fullscreen.JsBridgeInterface;
import server.applet.AppletStoreServer;

/**
 * The mini program: the app opens the store's demo applet, which is fetched, downloaded, unpacked
 * and its service run, then its first page opens (the page's script is played by the bridge calls
 * it makes) and the start succeeds; then the service navigates to a page, whose camera component
 * records a video.
 */
public class AppletSteps implements AppStart.Steps {

    /** Runs the main thread with its clock (the engine posts delayed work) until the condition holds. */
    static boolean waitFor(AppRun run, BooleanSupplier condition) throws InterruptedException {
        // Each of up to 1500 rounds advances the main looper's clock by 20 ms and sleeps 10 ms of
        // real time for other threads, so a wait can cover 30 seconds of app time; the result is
        // false when the condition never held.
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
        // Opening the applet starts FinAppHomeActivity from current, which run.next then creates
        // and resumes.
        OpenMiniGameUtils.Companion.getInstance().openApplet(current, AppletStoreServer.APP_ID);
        FinAppHomeActivity applet = (FinAppHomeActivity) run.next(current);
        AppletLoader loader = (AppletLoader) applet.finAppletContainer.getAppletController();
        // Both the first page and the service must exist before the page events below are sent.
        waitFor(run, () -> applet.finAppletContainer.getCurrentPage() != null && loader.appService.getServiceReady());
        PageCore first = applet.finAppletContainer.getCurrentPage().getCurrentPageCore();
        JsBridgeInterface page = bridge(first);
        // The page's ready events are sent as its script would send them, which lets the start
        // reach SuccessState.
        page.publishHandler("custom_event_viewReady", "{}", "[]");
        page.publishHandler("custom_event_DOMContentLoaded", "{}", "[]");
        waitFor(run, () -> loader.getStateManager().state() instanceof SuccessState);
        System.out.println("applet: launch events " + applet.finAppletContainer.getAppletLaunchData().getEvents()
                + ", state " + loader.getStateManager().state().getName());
        String opened = OpenMiniGameUtils.Companion.getTAG();
        // The main process logs the startApplet answer under the OpenMiniGameUtils tag; the wait
        // holds once a log containing result= appears, and every such log is printed.
        waitFor(run, () -> ShadowLog.getLogsForTag(opened).stream().anyMatch(log -> log.msg.contains("result=")));
        ShadowLog.getLogsForTag(opened).stream().filter(log -> log.msg.contains("result="))
                .forEach(log -> System.out.println("applet: startApplet answered in the main process: " + log.msg));
        run.shot(applet, "30_applet_first_page");

        // Answers may arrive while the main thread reads the list size, so a copy-on-write list is
        // used.
        List<String> answers = new CopyOnWriteArrayList<>();
        loader.appService.subscribeWithCallback("call", "{\"api\":\"navigateTo\",\"params\":{\"url\":\"/pages/detail\"}}", 0, answers::add);
        // Two pages means the first page plus the detail page.
        waitFor(run, () -> applet.finAppletContainer.getPageManager().getPages().size() == 2);
        loader.appService.subscribeWithCallback("lastResult", "{}", 0, answers::add);
        // The first answer belongs to the call event and the second to lastResult, which shows the
        // service's view of navigateTo.
        waitFor(run, () -> answers.size() == 2);
        System.out.println("applet: service after navigateTo " + answers.get(1));
        // The awaited text noSuchApi: matches any answer naming the API, whether it reports
        // success or failure.
        System.out.println("applet: unknown API answered by the main process " + call(run, loader, "noSuchApi", "{}", "noSuchApi:"));
        run.shot(applet, "31_applet_detail_page");
        PageView detail = applet.finAppletContainer.getCurrentPage();
        System.out.println("applet: page " + detail.getPagePath() + " titled " + detail.navigationBar.getTitle());
        record(run, applet, loader, detail.getCurrentPageCore());
        // The screen the steps were given is returned unchanged, so the next steps start from the
        // host page.
        return current;
    }

    /**
     * The page's camera component records a video: the device has a back camera and an H.264
     * encoder (whose output here is the frame it is given), the scope and permission are granted,
     * the camera streams its frames until the recording holds at least three, and the service
     * stops it.
     */
    private static void record(AppRun run, FinAppHomeActivity applet, AppletLoader loader, PageCore page) throws Exception {
        // Registers a video/avc encoder with 2 MiB (1 << 21 byte) buffers that copies each input
        // buffer to its output, so the recorded file grows by one raw frame per encoded frame.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 21, 1 << 21, (in, out) -> out.put(in)));
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Shadows.shadowOf(applet.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The latest dialog is kept so the wait can tell when insertCamera shows a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Inserts a camera tagged cam on this page at 240 by 320; the last argument is the
        // callback id.
        bridge(page).invokeHandler("insertCamera", "{\"cameraId\":\"cam\",\"webviewId\":" + page.getPageCoreId()
                + ",\"mode\":\"normal\",\"position\":{\"left\":0,\"top\":0,\"width\":240,\"height\":320}}", 20);
        waitFor(run, () -> ShadowDialog.getLatestDialog() != before);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(run, () -> page.findViewWithTag("cam") != null);
        CameraPreview preview = (CameraPreview) ((ViewGroup) page.findViewWithTag("cam")).getChildAt(0);
        // Giving the preview a surface texture and reporting it available at 720 by 960 lets the
        // camera start; the component then answers insertCamera:ok through evaluated JavaScript.
        preview.setSurfaceTexture(new SurfaceTexture(false));
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), 720, 960);
        waitFor(run, () -> lastJs(page).contains("insertCamera:ok"));

        call(run, loader, "operateCamera", "{\"type\":\"startRecord\"}", "operateCamera:ok");
        CameraView.Size size = preview.getPreviewSize();
        // Builds one YUV 4:2:0 frame of the preview size: w*h luma bytes that repeat 0, 1, 2…
        // along each row, then w*h/2 chroma bytes at the neutral 128; a 4 by 2 preview gives 12
        // bytes, 0,1,2,3,0,1,2,3 and then four 128s.
        byte[] frame = new byte[size.getWidth() * size.getHeight() * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i < size.getWidth() * size.getHeight() ? i % size.getWidth() : 128);
        }
        // One raw frame at the fixed surface size is the unit in which the file length is counted,
        // since the encoder copies frames unchanged.
        long frameBytes = preview.getFixedSurfaceSize().getWidth() * preview.getFixedSurfaceSize().getHeight() * 3 / 2;
        File dir = new File(applet.getAppContext().getAppConfig().getMiniAppTempPathWithUserId(applet));
        // Each round feeds one more frame, then checks whether the first .mp4 in the applet's temp
        // folder holds at least three frames' worth of bytes.
        waitFor(run, () -> {
            preview.getPreviewCallback().onPreviewFrame(frame, null);
            File[] videos = dir.listFiles((d, name) -> name.endsWith(".mp4"));
            return videos.length > 0 && videos[0].length() >= 3 * frameBytes;
        });
        String answer = call(run, loader, "operateCamera", "{\"type\":\"stopRecord\"}", "tempVideoPath");
        String path = new JSONObject(answer).getJSONObject("result").getString("tempVideoPath");
        File video = new File(dir, path.replace("finfile://", ""));
        // The length divided by the frame bytes gives the frame count, rounded down by integer
        // division.
        System.out.println("applet: camera recorded " + path + ", " + video.length() / frameBytes + " frames of "
                + preview.getFixedSurfaceSize() + " (" + video.length() + " bytes)");
    }

    /** The service calls an API as its code does; its answer, once that holds the text awaited. */
    private static String call(AppRun run, AppletLoader loader, String api, String params, String awaited) throws InterruptedException {
        // The call's own answer is ignored; the result is read through lastResult instead.
        loader.appService.subscribeWithCallback("call", "{\"api\":\"" + api + "\",\"params\":" + params + "}", 0, called -> { });
        // A one-element array lets the callback lambda replace the answer.
        String[] last = {""};
        // Each round asks for lastResult again, since an answer read before the call finishes will
        // not hold the awaited text; if none ever does, the last answer read, or the initial
        // value, is returned.
        waitFor(run, () -> {
            loader.appService.subscribeWithCallback("lastResult", "{}", 0, answer -> last[0] = answer);
            return last[0].contains(awaited);
        });
        return last[0];
    }

    /**
     * Fetches the JavaScript interface the page registered under BRIDGE_NAME on its inner WebView
     * through Robolectric's WebView shadow, so the test can call into it as the page's script
     * does.
     */
    private static JsBridgeInterface bridge(PageCore page) {
        return (JsBridgeInterface) Shadows.shadowOf((android.webkit.WebView) page.pageWebView.getInnerView())
                .getJavascriptInterface(PageWebView.BRIDGE_NAME);
    }

    /**
     * The shadow keeps only the most recent script the page evaluated.
     */
    private static String lastJs(PageCore page) {
        return Shadows.shadowOf((android.webkit.WebView) page.pageWebView.getInnerView()).getLastEvaluatedJavascript();
    }
}
