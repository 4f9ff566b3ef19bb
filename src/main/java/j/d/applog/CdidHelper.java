/*
 * Returns a random UUID as the device id. It is created on the first call and kept in private
 * preferences, so later calls and later launches get the same value.
 */
package j.d.applog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The client device id: made once and kept in the preferences.
 */
public final class CdidHelper {
    /**
     * synchronized stops two first calls from creating different ids. apply() writes later, but
     * the preferences in memory already hold the new value.
     */
    public static synchronized String getCdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
        String cdid = prefs.getString("cdid", null);
        if (cdid == null) {
            cdid = UUID.randomUUID().toString();
            prefs.edit().putString("cdid", cdid).apply();
        }
        return cdid;
    }
}
