/*
 * Parses a JSON reply into a result code, a message and, only when the code is 0, the cpToken
 * string.
 */
package app.model;

import org.json.JSONObject;

public class CpTokenResponse extends BaseResponse {

    public String cpToken;

    public CpTokenResponse(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public static CpTokenResponse fromJson(String json) throws Exception{
        JSONObject jsonObject = new JSONObject(json);

        // A missing code becomes 1, so a reply without one is read as a failure and cpToken stays
        // null.
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        CpTokenResponse cpTokenResponse = new CpTokenResponse(code, message);
        if (code == 0) {
            cpTokenResponse.cpToken = jsonObject.optString("cpToken");
        }
        return cpTokenResponse;
    }

    public String getCpToken() {
        return cpToken;
    }
}
