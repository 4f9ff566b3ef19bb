/*
 * Reports a role's level-up in two stages: levelUpdate stores the GameInfo and hands it to the
 * platform, whose LevelUpdateSuccess callback then posts the stored GameInfo to the SDK server.
 * The gameInfo field is shared between the stages, so a second levelUpdate before the first
 * platform callback replaces what that earlier success sends. The server reply is only logged.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.api.LevelUpdateApi;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

public class LevelUpdateService {

    public Activity mActivity;
    public Iplatform iplatform;
    public int mGameId = 0;
    public GameInfo gameInfo;
    public static final String TAG = "LevelUpdateService";
    public LevelUpdateListener listener = new LevelUpdateListener() {
        @Override
        public void LevelUpdateSuccess() {
            LevelRoleUpateSDKServer(gameInfo);
        }

        @Override
        public void LevelUpdateFail() {
            // A platform failure is only logged; the server is not contacted.
            Log.d(TAG, "LevelUpdate Failed");
        }

    };

    /**
     * Both outcomes are only logged, so no caller learns whether the report reached the server.
     */
    public JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String msg) {
            super.requestError(msg);
            Log.e(TAG, "角色升级上报失败 = " + msg);
        }

        @Override
        public void requestSuccess(JSONObject object) {
            Log.e(TAG, "角色升级上报返回成功 = " + object.toString());
        }
    };

    public LevelUpdateService(Activity activity, int gameId, Iplatform platform) {
        mActivity = activity;
        iplatform = platform;
        mGameId = gameId;
    }

    public interface LevelUpdateListener {
        void LevelUpdateSuccess();

        void LevelUpdateFail();
    }

    /**
     * Sets the field that the platform's success callback later reads, so it must run before that
     * callback.
     */
    public void levelUpdate(GameInfo gameInfo){
        this.gameInfo = gameInfo;
        iplatform.levelUpdate(mActivity,gameInfo,listener);
    }

    /**
     * 角色升级上报
     */
    private void LevelRoleUpateSDKServer(GameInfo gameInfo) {
        if (gameInfo == null) {
            Toast toast = Toast.makeText(mActivity, "角色信息为空！", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        UserInfoModel user = InitService.mUserInfoModel;
        // A null user is taken as logged out, and the report is dropped without telling anyone.
        if(user == null){
            Log.e(TAG,"已登出，停止上报");
            return;
        }
        LevelUpdateApi api = new LevelUpdateApi();
        api.levelRoleInfo(gameInfo);
        // appId and deviceId are looked up by the game id given to the constructor, while uid
        // comes from the logged-in user.
        api.appId = BaseInfoOptUtils.getInstance().getAppId(mGameId);
        api.platformId = iplatform.getPlatformId();
        api.uid = user.id;
        api.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(mGameId);
        api.setResponse(jsonResponse);
        new NetTask().postExecute(api);
    }
}
