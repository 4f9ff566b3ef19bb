package app.base.common.module.download.track.report;

import android.view.View;

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports that something (an ad, a game card) was shown, with where it came from.
 */
public class ExposureTracker {

    /** Reports a game of a list once its row is on screen (attached and shown). */
    public static void track(View view, TrackData trackData, JSONObject extra, int gameId, String gameName) {
        trackWithExtra(view, trackData, String.valueOf(gameId), gameName, extra);
    }

    public static void trackExposure(View view, TrackData trackData, JSONObject extra, int gameId, String gameName) {
        track(view, trackData, extra, gameId, gameName);
    }

    /** A card's game (the id may be missing). */
    public static void bind(View view, TrackData trackData, JSONObject extra, Integer gameId, String gameName) {
        track(view, trackData, extra, gameId == null ? 0 : gameId, gameName);
    }

    /** An item of a chat message, by its key, with the code of what it links to. */
    public static void trackExposure(View view, TrackData trackData, String key, int code, JSONObject extra) {
        trackWithExtra(view, trackData, key, String.valueOf(code), extra);
    }

    public static void trackExposure(View view, TrackData trackData, String gameId, String gameName) {
        trackWithExtra(view, trackData, gameId, gameName, null);
    }

    private static void trackWithExtra(View view, TrackData trackData, String gameId, String gameName, JSONObject extra) {
        if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
            return;
        }
        if (extra == null) {
            extra = new JSONObject();
        }
        try {
            extra.put("game_name", gameName);
            if (trackData != null) {
                extra.put("position", trackData.getPosition());
            }
        } catch (JSONException ignored) {
        }
        report(trackData, gameId, extra);
    }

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
