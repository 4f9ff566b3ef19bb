package j.d.applog;

import android.content.Context;
import android.util.Log;

public final class EventVerifyHelper {
    /** Logs the event key being verified. */
    public static void verify(Context context, String eventKey) {
        Log.i("TrackerDr", "event verify: " + eventKey);
    }
}
