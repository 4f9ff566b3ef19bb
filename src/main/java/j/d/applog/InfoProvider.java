package j.d.applog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills fields of the request header; answers whether it could.
 */
public abstract class InfoProvider {
    public final boolean update;
    public final boolean retry;

    public InfoProvider(boolean update, boolean retry) {
        this.update = update;
        this.retry = retry;
    }

    public abstract boolean fillInfo(JSONObject info) throws JSONException;
}
