/*
 * Checks page scrolling and the share menu through the service's API calls, reusing
 * AppletPagesTest's server and helpers. Each test begins on the applet's first page, which start
 * opens once the store server is up.
 */
package com.syvonix.lib.applet.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syvonix.lib.applet.page.AppletPagesTest.page;
import static com.syvonix.lib.applet.page.AppletPagesTest.serviceCalls;
import static com.syvonix.lib.applet.page.AppletPagesTest.started;

import android.view.View;

import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Page scroll and share menu, as the applet's service calls them through the registry. */
@RunWith(RobolectricTestRunner.class)
public class PageApisTest {

    private final AppletPagesTest pages = new AppletPagesTest();
    private FinAppHomeActivity activity;

    @Before
    public void start() throws Exception {
        pages.setUp();
        activity = started(pages, null);
    }

    @After
    public void stop() {
        pages.tearDown();
    }

    @Test
    public void pageScrollToScrollsThePageByTheRpxGiven() throws Exception {
        // 750 rpx spans the full screen width, so the page must scroll by exactly widthPixels; a
        // duration of 0 leaves no animation to wait for.
        serviceCalls(activity, "pageScrollTo", "{\"scrollTop\":750,\"duration\":0}");
        View web = page(activity).pageWebView.getInnerView();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, web.getScrollY());
    }

    @Test
    public void theShareMenuShowsAndHidesAsTheServiceAsks() throws Exception {
        PageView view = activity.finAppletContainer.getCurrentPage();
        serviceCalls(activity, "showShareMenu", "{}");
        assertTrue(view.isForwardMenuShown());
        // Hiding with menus set to none must still clear the menu shown above.
        serviceCalls(activity, "hideShareMenu", "{\"menus\":[\"none\"]}");
        assertFalse(view.isForwardMenuShown());
    }
}
