/*
 * Writes the "access" field of a JSON object from com.bytedance.applog.a2.a(context) and always
 * reports success. super(true, true) passes both InfoProvider flags as true.
 */
package j.d.applog;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide "access" field
 */
public class AccessInfoProvider extends InfoProvider {

    public final Context context;

    public AccessInfoProvider(Context context) {
        super(true, true);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean fillInfo(JSONObject var) throws JSONException {
        JsonHelper.put(var, "access", com.bytedance.applog.a2.a(context));
        return true;
    }
}
