/*
 * Base for APIs that compute their answer at once and return it as a JSON string; getSuccessRes
 * starts that answer with errMsg "event:ok", e.g. "getBatteryInfo:ok".
 */
package com.syvonix.lib.applet.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SyncApi extends BaseApi {

    public SyncApi(Context context) {
        super(context);
    }

    public abstract String invoke(String event, JSONObject param);

    public JSONObject getSuccessRes(String event) {
        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", event + ":ok");
        } catch (JSONException ignored) {
        }
        return result;
    }
}
