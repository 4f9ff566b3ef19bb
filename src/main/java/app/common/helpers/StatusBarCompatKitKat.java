package app.common.helpers;

import android.app.Activity;
import android.view.WindowManager;

/** The status bar on Android 4.4, which can only be made translucent. */
class StatusBarCompatKitKat {

    static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
