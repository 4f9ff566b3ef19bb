/*
 * Launches the splash, accepts the consent dialog and follows the splash to the main screen, which
 * it returns for the following steps. The ad shot is taken only when ad data arrives.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.splash.SplashActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The program start: the splash asks for consent, runs the init chain, shows the splash ad and its
 * countdown, then opens the main screen.
 */
public class StartSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) throws Exception {
        SplashActivity splash = (SplashActivity) run.launch();
        run.shot(splash, "01_splash");
        run.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        run.shot(consent, "02_consent");
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The splash either gets ad data or finishes; only the first case has an ad to wait for
        // and shoot.
        run.waitFor(() -> splash.adData != null || splash.isFinishing());
        if (splash.adData != null) {
            run.waitFor(() -> splash.binding.ivAd.getDrawable() != null);
            run.shot(splash, "03_splash_ad");
            // When the skip control is visible, the four-second advance lets the countdown run out
            // before the main screen is taken.
            if (splash.binding.llSkip.getVisibility() == View.VISIBLE) {
                run.advance(Duration.ofSeconds(4));
            }
        }
        MainActivity main = (MainActivity) run.next(splash);
        run.shot(main, "04_main");
        return main;
    }
}
