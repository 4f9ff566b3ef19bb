/*
 * Payment runs in this order. dopay checks that a user is logged in, then posts an order request
 * with the user, money, product and role. A code of 0 in the reply opens the platform's pay page
 * with the server's orderId. The platform's listener decides between paySuccess and onError. All
 * failures use code 3.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.BoxApi;
import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * Opens an order on the box server, then hands it to the platform's pay page; the callback hears
 * the platform's result.
 */
public class OrderGenerateService {

    public Activity mActivity;
    public int mGameId;
    public Iplatform iplatform;

    public interface OrderGenerateListener {
        void onSuccess(String result);

        void onFail(String msg);
    }

    public OrderGenerateService(Activity activity, int gameId, Iplatform platform) {
        mActivity = activity;
        mGameId = gameId;
        iplatform = platform;
    }

    public void dopay(final GameInfo gameInfo, final GamePayInfo payInfo, final ICallback callback) {
        // The check comes first because the request below reads appId and id from this user.
        // Without it, a logged-out call would throw.
        if (InitService.mUserInfoModel == null) {
            callback.onError(3, "请先登录");
            return;
        }
        // The app id comes from the logged-in user, and the role's serverId from
        // GameInfo.getServerId.
        BoxApi api = new BoxApi(Url.ORDER_GENERATE_URL)
                .put("ygAppId", InitService.mUserInfoModel.appId)
                .put("platformId", iplatform.getPlatformId())
                .put("uid", InitService.mUserInfoModel.id)
                .put("money", payInfo.getMoney())
                .put("cpOrderId", payInfo.getCpOrderId())
                .put("productId", payInfo.getProductId())
                .put("productName", payInfo.getProductName())
                .put("roleId", gameInfo.getRoleId())
                .put("serverId", gameInfo.getServerId());
        api.setResponse(new JsonResponse() {
            @Override
            public void requestError(String e) {
                callback.onError(3, e);
            }

            @Override
            public void requestSuccess(final JSONObject object) {
                // A missing "code" reads as -1. Any value other than 0 stops here, before the
                // platform's pay page opens.
                if (object.optInt("code", -1) != 0) {
                    callback.onError(3, object.optString("msg"));
                    return;
                }
                // The orderId from the server reply is passed to the platform together with the
                // pay info, the game info and extInfo.
                iplatform.pay(mActivity, payInfo, object.optString("orderId"), gameInfo, payInfo.getExtInfo(), new OrderGenerateListener() {
                    @Override
                    public void onSuccess(String result) {
                        // paySuccess receives the server's order reply as JSON text, not the
                        // platform's result string. object is final so this listener can capture
                        // it.
                        callback.paySuccess(object.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        callback.onError(3, msg);
                    }
                });
            }
        });
        // The request is only posted here. Everything after this point happens in the response
        // callbacks.
        new NetTask().postExecute(api);
    }
}
