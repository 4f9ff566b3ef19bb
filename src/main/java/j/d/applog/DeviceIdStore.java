package j.d.applog;

import android.content.Context;

/**
 * Where the device ids are kept, with the context they are read in.
 */
public class DeviceIdStore {
    public final Context context;

    public DeviceIdStore(Context context) {
        this.context = context;
    }
}
