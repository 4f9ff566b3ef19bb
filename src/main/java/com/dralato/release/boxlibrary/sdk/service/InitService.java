/*
 * Initialisation has two stages. First the game id is given to the platform and Iplatform.init
 * runs. When the platform reports initSuccess, a BoxApi request to the init URL is posted through
 * NetTask to register the device. The server's reply then decides between callback.initSuccess and
 * onError with code 1. The static mUserInfoModel is the login state that the other services read.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.BoxApi;
import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * Initialises the platform for a game, then registers the device with the box server.
 */
public class InitService {

    /**
     * The logged-in user, set by LoginService; null while logged out.
     */
    public static UserInfoModel mUserInfoModel;
    public Activity mActivity;
    public int mGameId;
    public Iplatform iplatform;

    public interface GameInitListener {
        void initSuccess(boolean isLogin, Object extra);
    }

    public InitService(Activity activity, int gameId, Iplatform platform) {
        mActivity = activity;
        mGameId = gameId;
        iplatform = platform;
    }

    public void init(final ICallback callback) {
        // This runs before init so the platform has the game id when its init starts.
        iplatform.setGameId(mGameId);
        // The same callback is also passed to the platform's init. The server reply below uses it
        // too.
        iplatform.init(mActivity, new GameInitListener() {
            @Override
            public void initSuccess(boolean isLogin, Object extra) {
                // The app id and device id both come from BaseInfoOptUtils, looked up by mGameId.
                BoxApi api = new BoxApi(Url.INIT_URL)
                        .put("ygAppId", BaseInfoOptUtils.getInstance().getAppId(mGameId))
                        .put("platformId", iplatform.getPlatformId())
                        .put("deviceId", BaseInfoOptUtils.getInstance().getDeviceId(mGameId));
                api.setResponse(new JsonResponse() {
                    @Override
                    public void requestError(String e) {
                        callback.onError(1, e);
                    }

                    @Override
                    public void requestSuccess(JSONObject object) {
                        // A missing "code" reads as -1 and counts as failure. Only 0 reports
                        // initSuccess.
                        if (object.optInt("code", -1) == 0) {
                            callback.initSuccess();
                        } else {
                            callback.onError(1, object.optString("msg"));
                        }
                    }
                });
                new NetTask().postExecute(api);
            }
        }, callback);
    }
}
