/*
 * Turns a JSON array text into GameUser objects, each carrying only a numeric gameUserId read from
 * its element.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUser {

    public int gameUserId;

    public int getGameUserId() {
        return gameUserId;
    }

    public static List<GameUser> parseList(String string) throws JSONException{
        List<GameUser> gameUserList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(string);
        for (int i=0; i<jsonArray.length(); i++) {
            // Each element is turned back into text with optString and reparsed by fromJson, so a
            // non-object element such as a bare number makes that parse throw JSONException.
            gameUserList.add(GameUser.fromJson(jsonArray.optString(i)));
        }
        return gameUserList;
    }

    public static GameUser fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        GameUser gameUser = new GameUser();
        // An absent gameUserId falls back to 1.
        gameUser.gameUserId = jsonObject.optInt("gameUserId", 1);
        String nick = jsonObject.optString("nickName");
        return gameUser;
    }
}
