package app.base.common.module.download.track.report;

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports that something (an ad, a game card) was shown, with where it came from.
 */
public class ExposureTracker {

    public static void report(TrackData trackData, String gameId, JSONObject extra) {
        JSONObject properties = extra != null ? extra : new JSONObject();
        try {
            if (trackData != null) {
                properties.put("source_title", trackData.getTitle());
                properties.put("source_ID", trackData.getId());
                properties.put("interaction_type", trackData.getInteractionType());
            }
            properties.put("game_ID", gameId);
        } catch (JSONException ignored) {
        }
        GrowingIO.getInstance().track("exposure", properties);
    }
}
