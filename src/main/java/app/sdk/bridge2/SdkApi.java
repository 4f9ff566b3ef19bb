/*
 * Exposes six named SDK calls to the applet framework and forwards each one, with the host
 * activity and the caller's callback, to a SdkDelegate. apis() advertises the names, and invoke
 * turns a name into a number and then the number into a handler. An unknown name matches neither
 * switch, so nothing runs and this class never calls the callback. Every handler does nothing when
 * the delegate or the activity is null. The constructor marks the shared float view as detached,
 * and init shows it again on this activity before the delegate is initialised.
 */
package app.sdk.bridge2;

import android.app.Activity;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import app.sdk.delegate.SdkDelegate;
import game.sdk.app.miniapp.floatview.FloatManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SdkApi extends AbsApi {

    public Activity activity = null;
    public SdkDelegate delegate = null;

    /**
     * JSON keys read from each request parameter; gameId is read by every handler, YG_APPID only
     * by init.
     */
    public String gameIdKey = "gameId";
    public String appIdKey = "YG_APPID";

    public SdkApi(Activity activity, SdkDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        // Clears the singleton's attached flag so that showFloatView will add the float view to
        // this activity's window, even if an earlier SdkApi already attached it to another
        // activity.
        FloatManager.getInstance().markDetached();
    }

    @Override
    public String[] apis() {
        List<String> apis = new ArrayList<>();
        apis.add("sdkInit");
        apis.add("sdkLogin");
        apis.add("sdkCreateRole");
        apis.add("sdkEnterGame");
        apis.add("sdkLevelUpgrade");
        apis.add("sdkPay");
        return apis.toArray(new String[0]);
    }

    @Override
    public void invoke(String api, JSONObject param, ICallback callback) {
        // Stays -1 for any name not listed in apis(), which matches no case in the second switch.
        int type = -1;
        switch (api){
            case "sdkInit" : type = 0; break;
            case "sdkLogin" : type = 1; break;
            case "sdkCreateRole" : type = 2; break;
            case "sdkEnterGame" : type = 3; break;
            case "sdkLevelUpgrade" : type = 4; break;
            case "sdkPay" : type = 5; break;
        }
        switch (type) {
            case 0: init(param, callback); break;
            case 1: login(param, callback); break;
            case 2: createRole(param, callback); break;
            case 3: enterGame(param, callback); break;
            case 4: levelUpgrade(param, callback); break;
            case 5: pay(param, callback); break;
        }
    }


    public final void init(JSONObject param, ICallback callback){
        // Runs before the null checks, so the float view appears even when no delegate is set.
        showFloatView();
        if (delegate != null && activity != null) {
            // optInt yields 0 when gameId is absent or not numeric, so the delegate then receives
            // game id 0.
            int gameId = param.optInt(gameIdKey);
            String appId = param.optString(appIdKey);
            delegate.init(activity, gameId, appId, callback);
        }
    }


    public final void login(JSONObject param, ICallback callback){
        if (delegate != null && activity != null) {
            int gameId = param.optInt(gameIdKey);
            delegate.login(activity, gameId, callback);
        }
    }


    public final void createRole(JSONObject param, ICallback callback){
        if (delegate != null && activity != null) {
            int gameId = param.optInt(gameIdKey);
            // The whole request object is passed as JSON text, so the delegate also gets gameId
            // and every other field, not only the role data.
            delegate.createRole2(activity, gameId, param.toString(), callback);
        }
    }

    public final void enterGame(JSONObject param, ICallback callback){
        if (delegate != null && activity != null) {
            int gameId = param.optInt(gameIdKey);
            delegate.enterGame(activity, gameId, param.toString(), callback);
        }
    }

    public final void levelUpgrade(JSONObject param, ICallback callback){
        if (delegate != null && activity != null) {
            int gameId = param.optInt(gameIdKey);
            delegate.levelUpgrade(activity, gameId, param.toString(), callback);
        }
    }

    public final void pay(JSONObject param, ICallback callback){
        if (delegate != null && activity != null) {
            int gameId = param.optInt(gameIdKey);
            // Both string arguments receive the same full request JSON text.
            delegate.pay(activity, gameId, param.toString(), param.toString(), callback);
        }
    }

    /**
     * 显示悬浮球
     */
    public final void showFloatView() {
        // initView inflates a fresh view on every call, but attachToActivity adds a view only
        // while the attached flag is false.
        if (activity != null) {
            FloatManager.getInstance().initView(activity);
            FloatManager.getInstance().attachToActivity(activity);
        }
    }
}
