/*
 * Sets status bar colour, icon darkness and layout flags on an activity's window across Android
 * versions. Two reflection helpers toggle vendor-specific dark-icon window flags and report
 * whether the vendor API was found. setStatusBarColorWithFallback tries those helpers first and,
 * if neither succeeds, falls back to the platform path on Android 6.0 and above. Other methods set
 * system UI visibility flags for full-screen or draw-behind-status-bar layouts, add top padding to
 * the content view, or pass colouring to StatusBarCompatLollipop or StatusBarCompatKitKat by API
 * level.
 */
package app.common.helpers;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏通用设置，类兼容5.0状态栏
 */
public class StatusBarUtils {

    // 通过反射获取修改Flyme是否为深色模式
    public static boolean setMeizuStatusBarDark(Activity activit, boolean dark) {
        boolean result = false;

        try {
            WindowManager.LayoutParams lp = activit.getWindow().getAttributes();

            // Both fields are looked up by name on WindowManager.LayoutParams; where they do not
            // exist, the exception is caught and false is returned.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);

            // The flag is read from a static field, hence the null receiver; the flag word itself
            // belongs to this window's attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);

            // Only the flag bit is set or cleared, keeping the other bits; e.g. value 0b0100 with
            // bit 0b0001 becomes 0b0101 when dark.
            if (dark) {
                value |= bit;

            } else {
                value &= ~bit;
            }

            meizuFlags.setInt(lp, value);
            // The changed params take effect only once they are set back on the window.
            activit.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 通过反射修改MIUI是否为深色模式
    public static boolean setMiuiStatusBarDark(Activity activity, boolean dark) {
        Window window = activity.getWindow();

        // These platform calls run before the reflection and stay in effect even if it fails.
        // Every call sets the light status bar flag, replacing other visibility flags, whatever
        // dark is.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        try {
            Class clazz = activity.getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

            if (dark) {
                // setExtraFlags takes a value and a mask: dark passes the flag as both, turning it
                // on, while 0 with the same mask turns it off.
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏透明且黑色字体

            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 全屏沉浸模式，隐藏状态栏和导航栏。
     *
     * @param activity 需要实现全屏功能的 Activity。
     */
    public static void setImmersiveFullScreen(Activity activity) {
        // 获取当前窗口的装饰视图
        View view = activity.getWindow().getDecorView();
        // 检查装饰视图是否已经存在
        if (view != null) {
            // 设置系统UI可见性，实现全屏模式
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 设置布局延伸到状态栏，并设置状态栏背景颜色。
     *
     * @param activity 需要设置状态栏的 Activity。
     * @param toggleShowBlack 是否使用深色状态栏图标（Android 6.0 及以上生效）。
     * @param colorBg 状态栏的背景颜色值。
     */
    public static void setStatusBarTranslucent(Activity activity, boolean toggleShowBlack, @ColorInt int colorBg) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;

        // On 5.0+ the layout is drawn behind the status bar, with light icons only when requested
        // and on 6.0+. Below 5.0 only translucent status is set and colorBg is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 布局延伸到状态栏，按需使用深色状态栏图标
            int option = toggleShowBlack
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            // 设置状态栏背景颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added just above, is required for the status bar
            // colour to be drawn.
            window.setStatusBarColor(colorBg);
        } else {
            // 设置状态栏透明
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }

    /**
     * 设置布局延伸到状态栏，状态栏背景为透明。
     *
     * @param activity 需要设置状态栏的 Activity。
     * @param toggleShowBlack 是否使用深色状态栏图标。
     */
    public static void setStatusBarLightMode(Activity activity, boolean toggleShowBlack) {
        // 状态栏背景色使用透明(0)
        setStatusBarTranslucent(activity, toggleShowBlack, 0);
    }

    /**
     * Sets px as top padding and zero on the other three sides, replacing any existing padding.
     */
    public static void setStatusBarPadding(Activity activity, int px) {
        ViewGroup linear_content = activity.getWindow().findViewById(android.R.id.content);
        linear_content.setPadding(0, px, 0, 0);
    }

    /**
     * 修改 Window FLAG, 兼容不同 Android 版本
     * 设置状态栏背景颜色
     *
     * @param activity 进行颜色处理的 Activity。
     * @param color 状态栏背景颜色。
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Below 4.4 nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0 及更高版本
            StatusBarCompatLollipop.setStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4
            StatusBarCompatKitKat.setStatusBarColor(activity, color);
        }
    }

    /**
     * 更改状态栏颜色的方法，依次尝试 MIUI、Meizu 和原生 Android 的方式
     *
     * @param activity 需要更改状态栏颜色的 Activity。
     * @param color 要设置的状态栏颜色。
     */
    public static void setStatusBarColorWithFallback(Activity activity, @ColorInt int color) {
        // 检查 Activity 窗口和装饰视图是否为空，以及当前 Android 系统版本是否大于等于 19（KITKAT）
        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        // 如果 MIUI 或 Meizu 的方式设置成功，则直接设置状态栏颜色
        if (setMiuiStatusBarDark(activity, true) || setMeizuStatusBarDark(activity, true)) {
            // 根据 Android 版本设置状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Given the API 19 guard above, the else branch only covers API 19 and 20.
                activity.getWindow().setStatusBarColor(color);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setStatusBarColor(activity, color);
            }
            return;
        }

        // 对于 Android 6.0 及以上版本，使用透明窗口背景并设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reached only on 6.0+ when both vendor helpers fail; on 4.4 to 5.1 nothing more is
            // done.
            activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            activity.getWindow().setStatusBarColor(color);

            // 获取内容视图并设置其填充窗口
            final ViewGroup mContentView = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            if (mContentView == null) {
                return;
            }
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                // The first content child pads itself below the status bar, and requesting insets
                // again applies the change without waiting for a new layout.
                mChildView.setFitsSystemWindows(true);
                ViewCompat.requestApplyInsets(mChildView);
            }
        }
    }
}
