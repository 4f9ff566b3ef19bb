/*
 * Converts dp to pixels using the display density, and reads the screen size in pixels. Every int
 * conversion ends in dp2px(int, Context); the other int forms only reorder arguments or supply the
 * application context.
 */
package app.common.helpers;

import android.content.Context;

import com.dalsalor.yiyuan.app.BTApp;

public class DensityUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(Context context, int dp) {
        // No rounding here: 10 dp at density 2.75 returns 27.5f.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return dp2px(dp, BTApp.getContext());
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(dp, context);
    }

    public static int dip2px(int dp, Context context) {
        return dp2px(dp, context);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(dp, context);
    }

    public static int dipToPx(int dp, Context context) {
        return dp2px(dp, context);
    }

    public static int dp2px(int dp, Context context) {
        // Math.round rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
