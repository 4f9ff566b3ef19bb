/*
 * Listener for tracker outcomes: events, errors, registration with its header JSON, exposure with
 * its fields, and activation with the event JSON.
 */
package j.d.applog;

import org.json.JSONObject;

public interface TrackerCallback {
    void onEvent(String event, String category, String value);

    void onError(String error, String message);

    void onRegister(boolean registerSuccess, JSONObject header);

    void onExposure(boolean exposure, String type, String category, String event, String refer, String extra, String tag);

    void onActive(boolean active, JSONObject eventJson);
}
