/*
 * Adds "cdid" from CdidHelper for the store's context, returning true only when the value is
 * non-empty. Otherwise the JSON is untouched and false is returned.
 */
package j.d.applog;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide cdid field
 */
public final class CdidProvider extends InfoProvider {
    public final DeviceIdStore deviceIdStore;

    public CdidProvider(DeviceIdStore deviceIdStore) {
        super(true, false);
        this.deviceIdStore = deviceIdStore;
    }

    @Override
    public boolean fillInfo(JSONObject var) throws JSONException {
        String cdid = CdidHelper.getCdid(deviceIdStore.context);
        if (!TextUtils.isEmpty(cdid)) {
            var.put("cdid", cdid);
            return true;
        }

        return false;
    }
}
