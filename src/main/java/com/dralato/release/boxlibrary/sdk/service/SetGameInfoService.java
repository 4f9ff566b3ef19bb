/*
 * Passes the role's game info to the platform. When the platform succeeds, setGameInfoSuccess is
 * called with the current time. When it fails, onError is called with code 7.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

/**
 * Reports that the role entered the game; the callback gets the entry time in seconds.
 */
public class SetGameInfoService {

    public Activity mActivity;
    public int mGameId;
    public Iplatform iplatform;

    public interface SetGameInfoListener {
        void onSuccess();

        void onFail(String msg);
    }

    public SetGameInfoService(Activity activity, int gameId, Iplatform platform) {
        mActivity = activity;
        mGameId = gameId;
        iplatform = platform;
    }

    public void setGameInfo(GameInfo gameInfo, boolean isCreate, final ICallback callback) {
        Log.d("SetGameInfoService", "isCreate=" + isCreate);
        iplatform.setGameInfo(mActivity, gameInfo, new SetGameInfoListener() {
            @Override
            public void onSuccess() {
                // Milliseconds are divided by 1000 and the remainder is dropped. For example,
                // 12345678 ms gives "12345".
                callback.setGameInfoSuccess(String.valueOf(System.currentTimeMillis() / 1000));
            }

            @Override
            public void onFail(String msg) {
                callback.onError(7, msg);
            }
        });
    }
}
