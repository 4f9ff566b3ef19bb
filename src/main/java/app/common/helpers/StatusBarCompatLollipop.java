package app.common.helpers;

import android.app.Activity;
import android.view.WindowManager;

/** The status bar's colour on Android 5.0 and later. */
class StatusBarCompatLollipop {

    static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
