package com.dalsalor.yiyuan.base;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the presenters: holds the view, and builds request parameters with the common ones
 * (device guest id and channel) that every request carries.
 */
public class BasePresenter<V> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public static void addCommonParams(Map<String, Object> params) {
        if (BTApp.uuid != null) {
            params.put("guestid", BTApp.uuid);
        }
        params.put("channel", ChannelManager.Companion.getInstance().getChannel());
    }

    /** The parameters of a query, with the common ones. */
    public static Map<String, Object> e(Map<String, Object> params) {
        addCommonParams(params);
        return params;
    }

    /** The parameters of a query, with the common ones. */
    public static Map<String, Object> buildParams(Map<String, Object> params) {
        return e(params);
    }

    /** The common parameters alone, for the query of a request whose body carries the rest. */
    public static Map<String, Object> getCommonHeader() {
        Map<String, Object> params = new HashMap<>();
        addCommonParams(params);
        return params;
    }

    /** The parameters as a JSON body, without the common ones. */
    public static RequestBody toRequestBody(Map<String, ?> params) {
        return RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
    }

    /** The parameters, with the common ones, as a JSON body. */
    public static RequestBody createRequestBody(Map<String, Object> params) {
        addCommonParams(params);
        return RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
    }
}
