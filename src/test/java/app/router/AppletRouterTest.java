package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppletRouterTest {

    @Test
    public void aRouterLinkOpensTheAppletItNamesWithItsPageAndQuery() {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("applet.server", "http://127.0.0.1:9");
        FinAppClient.INSTANCE.init(app, new FinAppConfig.Builder().setSdkKey("key").build(), null);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finapplet://applet/appid/fin_demo_applet?path=pages/index&from=link"));
        Robolectric.buildActivity(AppletRouterActivity.class, link).create();

        Intent started = shadowOf(app).getNextStartedActivity();
        FinAppInfo info = started.getParcelableExtra("finAppInfo");
        assertEquals("fin_demo_applet", info.getAppId());
        assertEquals("pages/index", info.getStartParams().getPageURL());
        assertEquals("from=link", info.getStartParams().getLaunchParams());

        // An https link, even with the same /applet/appid/ path, is not routed, so no activity is
        // queued.
        new AppletRouter(app).openUrl("https://example.com/applet/appid/other");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
