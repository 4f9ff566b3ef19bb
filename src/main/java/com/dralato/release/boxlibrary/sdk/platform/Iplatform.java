/*
 * Each method takes a listener that the platform calls when its work ends. The service classes
 * turn those listener calls into ICallback results. InitService calls setGameId and then init. The
 * login, pay, role and game-info calls rely on the user that LoginService stores after login.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.service.CreateRoleService;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.dralato.release.boxlibrary.sdk.service.LevelUpdateService;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.service.OrderGenerateService;
import com.dralato.release.boxlibrary.sdk.service.SetGameInfoService;

/**
 * A channel platform, loaded by name in YYReleaseSDK; BasePlatform is its base class.
 */
public interface Iplatform {
    /**
     * InitService calls this before init, so the platform already holds the game id when init
     * runs.
     */
    void setGameId(int id);

    void init(Activity activity, InitService.GameInitListener initListener, ICallback callback);

    void login(Activity activity, LoginService.GameLoginListener gameLoginListener);

    void pay(Activity activity, GamePayInfo gamePayInfo, String orderId, GameInfo gameInfo, String extInfo,
             OrderGenerateService.OrderGenerateListener listener);

    void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener listener);

    void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener listener);

    void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener listener);

    /**
     * InitService, CreateRoleService and OrderGenerateService send this value as "platformId" in
     * their box requests.
     */
    String getPlatformId();
}
