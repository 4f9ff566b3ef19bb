/*
 * Parses a login reply into code and message and, only when code is 0, copies session fields from
 * the nested data object. Otherwise those string fields stay null and both status ints stay 0.
 */
package app.sdk.login;

import app.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends BaseResponse {
    public String username;
    public String token;
    public String cpToken;
    public String userId;
    public String gmUserId;
    public int closeStatus;
    public int popupStatus;

    public LoginResponse(int code, String message) {
        super(code, message);
    }

    public static LoginResponse parse(String jsonData) throws JSONException {
        JSONObject o = new JSONObject(jsonData);
        // A missing code defaults to 1, so a reply without a code is treated as non-zero and no
        // data is read.
        int code = o.optInt("code", 1);
        String msg = o.optString("message");
        LoginResponse loginResponse = new LoginResponse(code, msg);
        if (code == 0) {
            // JSON keys differ from field names: userid fills userId, and gmuserid fills gmUserId.
            JSONObject data = o.optJSONObject("data");
            loginResponse.cpToken = data.optString("cpToken");
            loginResponse.username = data.optString("username");
            loginResponse.token = data.optString("token");
            loginResponse.userId = data.optString("userid");
            loginResponse.gmUserId = data.optString("gmuserid");
            // Both statuses default to 1 when data lacks them.
            loginResponse.closeStatus = data.optInt("closeStatus", 1);
            loginResponse.popupStatus = data.optInt("popupStatus", 1);
        }
        return loginResponse;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public String getCpToken() {
        return cpToken;
    }

    public String getGmUserId() {
        return gmUserId;
    }

    public int getPopupStatus() {
        return popupStatus;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
