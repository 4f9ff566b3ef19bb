/*
 * Requests the route data from the server and hands the decoded result to a RouteCallBack.
 * initRoute stores the activity and callback and posts a RouteApi whose reply goes to
 * jsonResponse, and every failure path ends in reposeFail.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;

import org.json.JSONObject;

public class RouteService {
    public final String TAG = "----RouteService----";
    public RouteCallBack mCallback = null;
    public Activity mActivity = null;

    public void initRoute(Activity activity, RouteCallBack callBack) {
        mActivity = activity;
        mCallback = callBack;

        RouteApi routeApi = new RouteApi();
        routeApi.setResponse(jsonResponse);
        new NetTask().postExecute(routeApi);
    }

    public JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String e) {
            super.requestError(e);
            reposeFail(e);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            super.requestSuccess(jsonObject);
            if (jsonObject == null) {
                reposeFail("jsonObject is null");
                return;
            }

            String result = jsonObject.optString("result");
            if (TextUtils.isEmpty(result)) {
                reposeFail("result is empty");
                return;
            }

            try {
                // Drops the first and last characters, such as the brackets of "[...]", before
                // Base64 decoding; a one-character result throws here and, like a null callback,
                // ends in reposeFail.
                String content = result.substring(1, result.length() - 1);
                String enStr = Base64Util.decode(content);
                mCallback.onSuccess(enStr);
            } catch (Exception e) {
                reposeFail(e.toString());
            }
        }
    };

    private void reposeFail(String e) {
        // With no callback the failure can only be shown as a toast on the stored activity; with
        // neither set, it is dropped.
        if (mCallback == null && mActivity != null) {
            Toast toast = Toast.makeText(mActivity, "RouteCallBack不能为空！", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (mCallback != null) {
            mCallback.onFail(e);
        }
    }


    /**
     * 排中括号
     */
    private String[] subReposeData(String reposeStr) {
        try {
            String[] strArray = null;
            // "[a,b]" and "a,b" both split into {"a", "b"}; a null input throws, is reported
            // through reposeFail and yields null.
            if (reposeStr.startsWith("[") && reposeStr.endsWith("]")) {
                String repoData = reposeStr.substring(1, reposeStr.length() - 1);
                strArray = repoData.split(",");
            } else {
                strArray = reposeStr.split(",");
            }
            return strArray;
        } catch (Exception e) {
            Log.e(TAG, "切割失败,e=" + e.toString());
            reposeFail(e.toString());
            return null;
        }
    }

}
