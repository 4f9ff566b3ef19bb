/*
 * Login is a chain of two listeners. The outer one handles the platform login and requests a
 * session token for that user. The inner sessionListener stores the user and starts
 * InterceptService. This class passes only failures to callback, with code 2.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.GetTokenApi;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.platform.BasePlatform;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;
import com.dralato.release.boxlibrary.sdk.platform.TokenListener;

/**
 * Platform login, then the box session token, then the login filter, which reports the user to the
 * callback.
 */
public class LoginService {

    public Activity mActivity;
    public int mGameId;
    public Iplatform iplatform;

    public interface GameLoginListener {
        void LoginSuccess(UserInfoModel userInfoModel);

        void LoginFail(String msg);
    }

    public LoginService(Activity activity, int gameId, Iplatform platform) {
        mActivity = activity;
        mGameId = gameId;
        iplatform = platform;
    }

    public void login(final ICallback callback) {
        // This listener is built first but used second: it is handed to TokenListener together
        // with the platform's user.
        final GameLoginListener sessionListener = new GameLoginListener() {
            @Override
            public void LoginSuccess(UserInfoModel model) {
                // The user is stored before InterceptService runs, so CreateRoleService and
                // OrderGenerateService see a logged-in user from this point on.
                InitService.mUserInfoModel = model;
                // The callback is passed into InterceptService rather than called here.
                new InterceptService(mActivity, mGameId, model.appId, model.pid, model.id, model, callback);
            }

            @Override
            public void LoginFail(String msg) {
                callback.onError(2, msg);
            }
        };
        iplatform.login(mActivity, new GameLoginListener() {
            @Override
            public void LoginSuccess(UserInfoModel model) {
                GetTokenApi api = new GetTokenApi();
                // The token request is keyed by the platform user's id.
                api.setUid(model.id);
                ((BasePlatform) iplatform).getToken(api, new TokenListener(model, sessionListener));
            }

            @Override
            public void LoginFail(String msg) {
                callback.onError(2, msg);
            }
        });
    }
}
