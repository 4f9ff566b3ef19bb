package com.dralato.release.boxlibrary.sdk;

import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;

/**
 * Results of the YYReleaseSDK calls. onError codes: 1 init, 2 login, 3 pay, 4 create role,
 * 5 level update, 6 logout, 7 game info, 8 pay page closed.
 */
public interface ICallback {
    void initSuccess();

    void loginSuccess(UserInfoModel userInfoModel);

    void logoutSuccess();

    void exitSuccess();

    void paySuccess(String orderId);

    void setGameInfoSuccess(String loginTime);

    void createRoleSuccess();

    void onError(int code, String msg);
}
