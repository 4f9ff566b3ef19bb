/*
 * Parses the login reply: the code and message always, and on code 0 the token, the username and
 * the game-user list from the nested data object, with the list built by GameUser.parseList.
 */
package app.model;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends BaseResponse {

    public String token;
    public String username;
    public List<GameUser> gameUsers;

    public LoginResponse(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public static LoginResponse fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");

        LoginResponse loginResponse = new LoginResponse(code, message);
        if (code == 0) {
            // Assumes a data object whenever the code is 0, because optJSONObject yields null when
            // it is absent.
            JSONObject data = jsonObject.optJSONObject("data");
            loginResponse.token = data.optString("token");
            loginResponse.username = data.optString("username");
            // The field is read as text, so an embedded JSON array is turned into a string and
            // parsed again; a missing field gives text that the JSONArray constructor rejects with
            // JSONException.
            loginResponse.gameUsers = GameUser.parseList(data.optString("gameUserData"));
        }
        return loginResponse;
    }
}
