/*
 * Both calls build a BoxApi form POST, attach a JsonResponse that checks the answer's code field,
 * and send it with NetTask. A code of 0 counts as success; a missing code reads as -1 and fails
 * like any other, with the answer's msg as the message.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.BoxApi;
import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.service.LoginService;

import org.json.JSONObject;

/**
 * Box-server calls of the platform: the box user id of a game login, and the sign of a pay order.
 */
public class NetHandle {

    /**
     * On success the game gets a UserInfoModel holding the given app and platform ids and the
     * server's uid; sessionId is left unset.
     */
    public static void getuid(final String appId, final String platformId, String uid, final LoginService.GameLoginListener listener) {
        BoxApi api = new BoxApi(Url.LOGIN_URL).put("ygAppId", appId).put("platformId", platformId).put("uid", uid);
        api.setResponse(new JsonResponse() {
            @Override
            public void requestError(String e) {
                listener.LoginFail(e);
            }

            @Override
            public void requestSuccess(JSONObject object) {
                // Any non-zero code, such as -1 when the field is absent, reports LoginFail with
                // msg, which is "" when missing.
                if (object.optInt("code", -1) != 0) {
                    listener.LoginFail(object.optString("msg"));
                    return;
                }
                UserInfoModel model = new UserInfoModel();
                model.appId = appId;
                model.pid = platformId;
                model.id = object.optString("uid");
                listener.LoginSuccess(model);
            }
        });
        new NetTask().postExecute(api);
    }

    /**
     * Network errors and rejected answers both reach callback.onError with code 3, the pay code;
     * only a code-0 answer passes its sign to onGetSign, which may be "" when the field is
     * missing.
     */
    public static void checkSign(final ICallback callback, Activity activity, String appId, String pid, String roleId, String money,
                                 String serverId, String orderId, String uid, final OnGetSign onGetSign) {
        BoxApi api = new BoxApi(Url.ORDER_SIGN_URL).put("ygAppId", appId).put("platformId", pid).put("roleId", roleId)
                .put("money", money).put("serverId", serverId).put("orderId", orderId).put("uid", uid);
        api.setResponse(new JsonResponse() {
            @Override
            public void requestError(String e) {
                callback.onError(3, e);
            }

            @Override
            public void requestSuccess(JSONObject object) {
                if (object.optInt("code", -1) == 0) {
                    onGetSign.get(object.optString("sign"));
                } else {
                    callback.onError(3, object.optString("msg"));
                }
            }
        });
        new NetTask().postExecute(api);
    }
}
