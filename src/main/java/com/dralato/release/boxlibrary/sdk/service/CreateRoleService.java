/*
 * Role creation has two stages. First Iplatform.createRole runs. When the platform succeeds, a
 * BoxApi request is posted through NetTask to the role-establish URL. The user id comes from the
 * static InitService.mUserInfoModel, which LoginService fills. Every failure reaches
 * callback.onError with code 4: a platform failure, a network error, a nonzero server code, or a
 * logout.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.BoxApi;
import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * Creates the role on the platform, then reports it to the box server.
 */
public class CreateRoleService {

    public Activity mActivity;
    public int mGameId;
    public Iplatform iplatform;

    public interface CreateRoleListener {
        void onSuccess();

        void onFail(String msg);
    }

    public CreateRoleService(Activity activity, int gameId, Iplatform platform) {
        mActivity = activity;
        mGameId = gameId;
        iplatform = platform;
    }

    public void creatRole(final GameInfo gameInfo, final ICallback callback) {
        iplatform.createRole(mActivity, gameInfo, new CreateRoleListener() {
            @Override
            public void onSuccess() {
                // The user is checked inside the platform's success, so a logout that happens
                // while the platform works stops the report here instead of dereferencing a null
                // user below.
                if (InitService.mUserInfoModel == null) {
                    callback.onError(4, "已登出");
                    return;
                }
                // Each role field passes through GameInfo.ensureValue. The zone id is sent under
                // the key serverId.
                BoxApi api = new BoxApi(Url.ROLE_ESTABLISH_URL)
                        .put("ygAppId", BaseInfoOptUtils.getInstance().getAppId(mGameId))
                        .put("platformId", iplatform.getPlatformId())
                        .put("uid", InitService.mUserInfoModel.id)
                        .put("roleId", GameInfo.ensureValue(gameInfo.getRoleId()))
                        .put("roleName", GameInfo.ensureValue(gameInfo.getRoleName()))
                        .put("serverId", GameInfo.ensureValue(gameInfo.getZoneId()));
                api.setResponse(new JsonResponse() {
                    @Override
                    public void requestError(String e) {
                        callback.onError(4, e);
                    }

                    @Override
                    public void requestSuccess(JSONObject object) {
                        // optInt falls back to -1 when "code" is missing, so only an explicit 0
                        // counts as success.
                        if (object.optInt("code", -1) == 0) {
                            callback.createRoleSuccess();
                        } else {
                            callback.onError(4, object.optString("msg"));
                        }
                    }
                });
                // NetTask posts the request, and the reply comes back through the JsonResponse set
                // above.
                new NetTask().postExecute(api);
            }

            @Override
            public void onFail(String msg) {
                callback.onError(4, msg);
            }
        });
    }
}
