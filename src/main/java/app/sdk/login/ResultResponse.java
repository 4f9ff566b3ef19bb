/*
 * Wraps a single string result parsed from a JSON reply, with code 0 when found and 1 otherwise.
 */
package app.sdk.login;

import app.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultResponse extends BaseResponse {

    public String result = "";


    public ResultResponse(int code, String message) {
        super(code, message);
    }

    public static ResultResponse parse(String jsonData) throws JSONException {
        // Tests the raw text, so "result" anywhere counts. getString then throws JSONException
        // when the text has no top-level result key.
        if (jsonData.contains("result")) {
            ResultResponse liveStatusResponse = new ResultResponse(0, "获取成功");
            JSONObject o = new JSONObject(jsonData);
            liveStatusResponse.result = o.getString("result");
            return liveStatusResponse;
        } else {
            return new ResultResponse(1, "获取失败");
        }
    }

    public String getResult() {
        return result;
    }

}
