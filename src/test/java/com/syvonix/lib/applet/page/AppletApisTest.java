/*
 * Checks that native APIs, called by name from the applet's service, reach their handlers and
 * change the page. It reuses AppletPagesTest's helpers, and through an instance it owns, the store
 * server that class starts and stops, so setUp must run before any applet is opened.
 */
package com.syvonix.lib.applet.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;

import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The running applet's service calls native APIs by name; the answers come back through its bridge. */
@RunWith(RobolectricTestRunner.class)
public class AppletApisTest {

    private final AppletPagesTest pages = new AppletPagesTest();

    @Before
    public void setUp() throws Exception {
        pages.setUp();
    }

    @After
    public void tearDown() {
        pages.tearDown();
    }

    /**
     * Asks the service for the answer to its most recent call; the answer comes back
     * asynchronously, so this polls until the first one arrives, and get(0) throws if none does.
     */
    private static String lastResult(FinAppHomeActivity activity) throws InterruptedException {
        List<String> answers = new CopyOnWriteArrayList<>();
        AppletPagesTest.loader(activity).appService.subscribeWithCallback("lastResult", "{}", 0, answers::add);
        AppletPagesTest.waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void theServicesCallsReachTheirHandlersAndThePage() throws Exception {
        FinAppHomeActivity activity = AppletPagesTest.started(pages, null);
        AppletPagesTest.serviceCalls(activity, "getSystemInfo", "{}");
        String info = lastResult(activity);
        // The system info answer must carry both the ok message and the device model Robolectric
        // reports.
        assertTrue(info, info.contains("getSystemInfo:ok") && info.contains(Build.MODEL));

        AppletPagesTest.serviceCalls(activity, "setNavigationBarTitle", "{\"title\":\"Scores\"}");
        assertEquals("Scores", activity.finAppletContainer.getCurrentPage().navigationBar.getTitle().toString());
        // The toast is shown on the current page with the title given.
        AppletPagesTest.serviceCalls(activity, "showToast", "{\"title\":\"Saved\",\"icon\":\"success\"}");
        PageCore page = AppletPagesTest.page(activity);
        assertEquals(View.VISIBLE, page.toastView.getVisibility());
        assertEquals("Saved", page.toastView.mText.getText().toString());
    }
}
