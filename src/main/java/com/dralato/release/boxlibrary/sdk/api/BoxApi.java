package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST to one of the Url paths (init, login, order, role) with the params put on it.
 */
public class BoxApi extends StringRequest {

    public final String path;
    public final Map<String, String> params = new HashMap<>();

    public BoxApi(String path) {
        this.path = path;
        method = HttpEngine.Method.POST;
    }

    public BoxApi put(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String getUrl() {
        return Url.BASE_URL + path;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
