/*
 * Callers fill the public fields, then the request posts them to the intercept path under the same
 * ygAppId, platformId and uid keys as the other box calls.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Login filter: asks the box server whether this user and device may enter the game.
 */
public class InterceptApi extends StringRequest {
    public String appId;
    public String platformId;
    public String uid;
    public String deviceId;
    public String androidId;
    public String oaid;
    public String guestid;

    @Override
    public String getUrl() {
        return Url.BASE_URL + Url.INTERCEPT_URL;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map on each call, so later field changes show up in the next send; null fields
        // are put as null values.
        Map<String, String> params = new HashMap<>();
        params.put("ygAppId", appId);
        params.put("platformId", platformId);
        params.put("uid", uid);
        params.put("deviceId", deviceId);
        params.put("androidId", androidId);
        params.put("oaid", oaid);
        params.put("guestid", guestid);
        return params;
    }
}
