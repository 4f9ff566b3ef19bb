/*
 * Reads and writes string, boolean and int values, and writes longs, in one private preferences
 * file named "app_prefs". Forms taking a Context use that context; the rest go through
 * BTApp.getContext(). Every put uses apply, which writes to disk asynchronously, while a following
 * get in the same process already sees the new value.
 */
package app.common.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsalor.yiyuan.app.BTApp;

/**
 * The app's preferences (one file); the forms without a Context use the application's.
 */
public class PrefUtils {

    /**
     * The file is looked up on each call; MODE_PRIVATE keeps it readable by this app only.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives the empty string.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs(BTApp.getContext()).getString(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs(BTApp.getContext()).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(BTApp.getContext(), key, false);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(BTApp.getContext(), key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(BTApp.getContext(), key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Stored as a long, so it must be read back as a long; reading it with getInt throws
     * ClassCastException.
     */
    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
