/*
 * Turns the raw string from NetTask into a parsed JSON object and routes it to onSuccess or
 * onFail, which subclasses implement.
 */
package com.dralato.release.boxlibrary.sdk.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback implements IHttpResponse {

    public static final int CODE_OK = 0;
    public static final int CODE_NULL = -1;
    public static final String ERROR_NET = "网络异常";
    public static final String ERROR_JSON_PARSE = "数据解析异常";

    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";

    @Override
    public void response(String response) {
        // Null or empty text, as HttpEngine returns after a POST failure, is reported as ERROR_NET
        // without any parsing.
        if (TextUtils.isEmpty(response)) {
            onFail(ERROR_NET);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (codeOk(jsonObject)) {
                    onSuccess(jsonObject);
                } else {
                    String msg = getRespMsg(jsonObject);
                    onFail(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFail(ERROR_JSON_PARSE);
            }
        }
    }

    /**
     * optString gives an empty string when msg is absent, so onFail may receive an empty message.
     */
    public String getRespMsg(JSONObject jsonObject) {
        return jsonObject.optString(KEY_MSG);
    }

    /**
     * A missing or non-numeric code falls back to CODE_NULL, so only an explicit code of 0
     * succeeds. {"code":0} goes to onSuccess, while {"code":3,"msg":"x"} goes to onFail with x.
     */
    public boolean codeOk(JSONObject jsonObject) {
        int code = jsonObject.optInt(KEY_CODE, CODE_NULL);
        return code == CODE_OK;
    }

    public abstract void onFail(String errorMsg);

    public abstract void onSuccess(JSONObject resp);
}
