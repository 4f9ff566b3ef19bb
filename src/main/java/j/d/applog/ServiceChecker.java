package j.d.applog;

import android.content.Context;
import android.content.Intent;

/**
 * Tells whether a service answers an action on the device.
 */
public final class ServiceChecker {
    public static boolean isAvailable(Context context, String action) {
        try {
            return !context.getPackageManager().queryIntentServices(new Intent(action), 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
