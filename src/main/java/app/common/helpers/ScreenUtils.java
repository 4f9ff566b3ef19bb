/*
 * Reports the screen size in pixels from the display metrics of the given context, either as a
 * "width*height" text or as the width alone.
 */
package app.common.helpers;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** The screen size in pixels, as "width*height". */
    public static String getScreenWidthHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
