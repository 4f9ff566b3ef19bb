package com.dralato.release.boxlibrary.sdk.net;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * Parses a box-server answer as JSON: an empty answer or text that is not JSON goes to requestError,
 * any JSON object to requestSuccess; the code is left to the subclass.
 */
public class JsonResponse implements IHttpResponse {

    @Override
    public void response(String response) {
        if (TextUtils.isEmpty(response)) {
            requestError(JsonCallback.ERROR_NET);
            return;
        }
        JSONObject object;
        try {
            object = new JSONObject(response);
        } catch (Exception e) {
            requestError(response);
            return;
        }
        requestSuccess(object);
    }

    public void requestError(String e) {
        Log.e("JsonResponse", "requestError " + e);
    }

    public void requestSuccess(JSONObject jsonObject) {
        Log.d("JsonResponse", "requestSuccess " + jsonObject);
    }
}
