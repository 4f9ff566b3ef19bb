/*
 * Parses a reply whose onlineTime sits inside data; it is filled only when the code is 0 and
 * otherwise stays 0.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTimeResponse extends BaseResponse {

    public int onlineTime;

    public OnlineTimeResponse(int code, String message) {
        super(code, message);
    }

    public static OnlineTimeResponse fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");

        OnlineTimeResponse response = new OnlineTimeResponse(code, message);
        if (code == 0) {
            JSONObject data = jsonObject.optJSONObject("data");
            // optInt yields 0 when onlineTime is missing or not numeric.
            response.onlineTime = data.optInt("onlineTime");
        }
        return response;
    }

    public int getOnlineTime() {
        return onlineTime;
    }
}
