package app.common.helpers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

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
            info.put("channel", getChannel());
        } catch (JSONException ignored) {
        }
        return info;
    }

    public static String getSpreadChannel() {
        return PrefUtils.getString("spread_channel", "");
    }

    public static UserData getUserData() {
        return UserManager.Companion.getInstance().getUserData();
    }

    public static boolean isLogin() {
        return UserManager.Companion.getInstance().isLogin();
    }

    public static LoginData getLoginData() {
        return UserManager.Companion.getInstance().getLoginData();
    }

    public static String readAndroidId() {
        String id = Settings.Secure.getString(BTApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The value in Base64 (UTF-8, no line breaks), as device ids are sent. */
    public static String encodeValue(String value) {
        return Base64Util2.encode(value.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /** Whether a user is signed in, before an action that needs one (the app has no sign-in screen to send others to). */
    public static boolean checkLogin(Context context) {
        return isLogin();
    }
}
