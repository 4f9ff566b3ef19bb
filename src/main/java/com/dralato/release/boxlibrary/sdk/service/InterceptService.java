/*
 * Sends an intercept request with the app, platform, user and device identifiers as soon as an
 * instance is built, and turns the server's reply into callbacks. The constructor stores the user
 * model, callback and activity, fills an InterceptApi, attaches the response handler and posts it
 * through NetTask. The handler later reads those stored fields. A reply code of 0 reports
 * loginSuccess with the stored user model, 1 shows the server message, and request errors go to
 * onError with code 2.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.InterceptApi;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;

import org.json.JSONObject;

public class InterceptService {

    public static final String TAG = "--------InterceptService-------";
    public UserInfoModel mUserInfoModel;
    public Activity mActivity;
    public ICallback mICallback;
    /**
     * Evaluated once, when the instance is built, so it records the constructing thread, not the
     * thread on which a reply arrives; when false, each callback is run on a newly started thread.
     */
    public final boolean isRunOnMainThread = (Looper.myLooper() == Looper.getMainLooper());

    public JsonResponse response = new JsonResponse() {
        @Override
        public void requestError(final String msg) {
            super.requestError(msg);
            // With no callback nothing is reported to the caller; the user only sees a short
            // toast.
            if (mICallback == null) {
                Toast toast = Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else if (isRunOnMainThread) {
                mICallback.onError(2, "InterceptService Failed," + "msg=" + msg);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mICallback.onError(2, "InterceptService Failed," + "msg=" + msg);
                    }
                }
                ).start();
            }

        }

        @SuppressLint("LongLogTag")
        @Override
        public void requestSuccess(JSONObject object) {
            Log.e(TAG, object.toString());
            if (mICallback == null) {
                Toast toast = Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                // optInt yields 0 when "code" is missing or not numeric, so such a reply takes the
                // success branch.
                int code = object.optInt("code");
                // Code 1 shows the server's msg as a long toast and calls no callback method.
                if (code == 1) {
                    String msg = object.optString("msg");
                    Toast toast = Toast.makeText(mActivity, msg, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (code == 0) {
                    if (isRunOnMainThread) {
                        mICallback.loginSuccess(mUserInfoModel);
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mICallback.loginSuccess(mUserInfoModel);
                            }
                        }
                        ).start();
                    }
                } else {
                    // Any other code is only logged, so the callback gets neither success nor
                    // error.
                    Log.e(TAG, "返回其他状态码");
                }
            }

        }
    };

    /**
     * Building the object starts the request, so the three fields are assigned before the post for
     * the response handler to use; gameid is passed to BaseInfoOptUtils to look up the device,
     * Android and OAID values.
     */
    public InterceptService(Activity mActivity, int gameid, String appid, String platformId, String uid, UserInfoModel mUserInfoModel, ICallback mICallback) {
        this.mUserInfoModel = mUserInfoModel;
        this.mICallback = mICallback;
        this.mActivity = mActivity;
        InterceptApi interceptApi = new InterceptApi();
        interceptApi.appId = appid;
        interceptApi.platformId = platformId;
        interceptApi.uid = uid;
        interceptApi.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(gameid);
        interceptApi.androidId = BaseInfoOptUtils.getInstance().getAndroid_id(gameid);
        interceptApi.oaid = BaseInfoOptUtils.getInstance().getOaid(gameid);
        interceptApi.guestid = "";
        interceptApi.setResponse(response);
        new NetTask().postExecute(interceptApi);
    }
}
