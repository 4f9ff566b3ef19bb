/*
 * Receives reported events: onLogEvent gets the event with category, label, two long values and an
 * extras string, and onJsonEvent gets a category with optional JSON extras.
 */
package j.d.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ReportCallback {
    void onLogEvent(@NonNull String event, @NonNull String category, String label, long value, long extValue, String extras);

    void onJsonEvent(@NonNull String category, @Nullable JSONObject extras);
}
