/*
 * Adapts token results to the game login listener: a received token becomes the sessionId of the
 * given UserInfoModel, which is then reported as a successful login, while errors pass straight to
 * LoginFail.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.service.ITokenListener;
import com.dralato.release.boxlibrary.sdk.service.LoginService;

public class TokenListener implements ITokenListener {

    public LoginService.GameLoginListener gameLoginListener;
    public UserInfoModel userInfoModel;

    public TokenListener(UserInfoModel userInfoModel, LoginService.GameLoginListener gameLoginListener) {
        this.userInfoModel = userInfoModel;
        this.gameLoginListener = gameLoginListener;
    }

    @Override
    public void onError(String e) {
        gameLoginListener.LoginFail(e);
    }

    @Override
    public void onGetTokenListener(String session) {
        // The model is changed in place, so any holder of the same object sees the new session.
        userInfoModel.sessionId = session;
        gameLoginListener.LoginSuccess(userInfoModel);
    }
}
