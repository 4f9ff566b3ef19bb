/*
 * Builds two JSON objects for the web game from the app's singletons. One holds the current user's
 * identity and login token, the other the guest id, channel and device model. If the user data or
 * the login data is missing, its keys are left out, and the caller always gets an object, never an
 * exception.
 */
package j.c.c.s.auth;

import android.os.Build;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/** What the web game asks the box app for: the signed-in user and the device. */
public class WebGameInfo {

    /**
     * With neither user nor login data this returns an empty object. A null field value also
     * leaves its key out, because JSONObject.put removes the key for null.
     */
    public static JSONObject getUserInfo() {
        JSONObject json = new JSONObject();
        UserData user = UserManager.Companion.getInstance().getUserData();
        LoginData login = UserManager.Companion.getInstance().getLoginData();
        try {
            if (user != null) {
                json.put("accid", user.getAccid());
                json.put("nickname", user.getNickname());
                json.put("headImg", user.getHeadImg());
                json.put("isAuth", user.isAuth());
            }
            if (login != null) {
                json.put("token", login.getToken());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("guestid", BTApp.uuid);
            json.put("channel", ChannelManager.Companion.getInstance().getChannel());
            json.put("model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
