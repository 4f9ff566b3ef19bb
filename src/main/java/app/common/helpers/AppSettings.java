/*
 * Static access to app-wide state: the application context stored by init, the channel from
 * ChannelManager, and login and user data from UserManager. It also gives a stored spread channel
 * and device checks. Every login question ends in UserManager's isLogin. User fields are read from
 * its current UserData, which may be null.
 */
package app.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import sdk.core.ToastUtil;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import j.c.c.s.base64.Base64Util2;

/**
 * App-wide settings and state, set up once the user has accepted the protocol.
 */
public class AppSettings {

    private static Context context;

    public static void init(Context context) {
        // Keeps the application context; getContext returns null until init has run.
        AppSettings.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getChannel() {
        return ChannelManager.Companion.getInstance().getChannel();
    }

    public static JSONObject getChannelInfo() {
        JSONObject info = new JSONObject();
        try {
            // A failed put leaves an empty object rather than throwing.
            info.put("channel", getChannel());
        } catch (JSONException ignored) {
        }
        return info;
    }

    public static String getSpreadChannel() {
        // Empty when no spread channel was stored.
        return PrefUtils.getString("spread_channel", "");
    }

    public static UserData getUserData() {
        return UserManager.Companion.getInstance().getUserData();
    }

    /**
     * isLoggedIn, isLogin(Context) and checkLogin all give the same answer as isLogin().
     */
    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isLogin() {
        return UserManager.Companion.getInstance().isLogin();
    }

    public static boolean isLogin(Context context) {
        return isLogin();
    }

    public static boolean isRealNameAuth() {
        UserData user = getUserData();
        // No user data counts as not verified.
        return user != null && user.isAuth();
    }

    public static LoginData getLoginData() {
        return UserManager.Companion.getInstance().getLoginData();
    }

    public static String readAndroidId() {
        String id = Settings.Secure.getString(BTApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "".
        return id == null ? "" : id;
    }

    /** The value in Base64 (UTF-8, no line breaks), as device ids are sent. */
    public static String encodeValue(String value) {
        return Base64Util2.encode(value.getBytes(StandardCharsets.UTF_8));
    }

    /** Whether a user is signed in, before an action that needs one (the app has no sign-in screen to send others to). */
    public static boolean checkLogin(Context context) {
        return isLogin();
    }

    public static String getUserId() {
        UserData user = getUserData();
        // Null when there is no user data.
        return user == null ? null : user.getAccid();
    }

    public static boolean isBindPhone() {
        UserData user = getUserData();
        // A user whose phone is "" counts as unbound.
        return user != null && !user.getPhone().isEmpty();
    }

    public static boolean isEmulator(Context context) {
        // Judged only from build strings: a fingerprint starting with "generic", or a model that
        // names the emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }

    /** A group chat room could not be entered. */
    public static void onEnterFailed(Context context) {
        ToastUtil.showToast(context, "The group could not be entered");
    }

    public static boolean isSoftInputShown(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // True only when the input method accepts text and a view in the activity has focus. A
        // null manager gives false.
        return manager != null && manager.isAcceptingText() && activity.getCurrentFocus() != null;
    }
}
