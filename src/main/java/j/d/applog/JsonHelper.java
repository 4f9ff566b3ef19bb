package j.d.applog;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    /** Puts a value that is not null. */
    public static void put(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }
}
