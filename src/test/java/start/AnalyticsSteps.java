package start;

import android.app.Activity;

import org.robolectric.shadows.ShadowLog;

/**
 * Prints what the run reported to the analytics SDK stand-in (log tag "GrowingIO") so far.
 */
public class AnalyticsSteps implements AppStart.Steps {

    @Override
    public Activity run(AppRun run, Activity current) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GrowingIO")) {
            System.out.println("GrowingIO: " + item.msg);
        }
        return current;
    }
}
