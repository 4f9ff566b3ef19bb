package j.d.applog;

import android.content.Context;

/**
 * Reads a device id from a provider on the device.
 */
public interface IdProvider {
    boolean isSupported(Context context);

    IdInfo getIdInfo(Context context);
}
