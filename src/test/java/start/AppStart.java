package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.syvonix.lib.applet.page.PageMediaTest;

import server.app.AppServer;
import server.applet.AppletStoreServer;

/**
 * The start command (README): runs the app from its start against the app's server stand-in, through
 * each area's steps in turn, writing a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the device camera has the zoom that Robolectric's camera parameters leave out (the applet steps open a camera)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = PageMediaTest.ZoomingCameraParameters.class)
public class AppStart {

    /** One area's steps: starts from the screen the steps before it left and returns the screen it leaves. */
    public interface Steps {
        Activity run(AppRun run, Activity current) throws Exception;
    }

    /** The areas' steps, in order; one line each (each in its own file beside this one). */
    static final Steps[] STEPS = {
            new StartSteps(),
            new HomeSteps(),
            new DetailSteps(),
            new AppletSteps(),
            new AnalyticsSteps(),
            new ChatSteps(),
            new EmojiSteps(),
            new EntriesSteps(),
    };

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        AppletStoreServer store = AppletStoreServer.start();
        try {
            AppRun run = new AppRun();
            run.bindServices();
            Activity current = null;
            for (Steps steps : STEPS) {
                current = steps.run(run, current);
            }
        } finally {
            store.stop();
            server.stop();
        }
    }
}
