/*
 * Parses a status reply and acts on it. On code 0 it reads status and the optional warning,
 * red-point and floating-window blocks. On code 1001 it stops the SDK heartbeat and shows a
 * login-expired dialog on GameSDKApi's activity. Parsing can therefore have UI side effects, and
 * the dialog only appears once initDisplay has stored an activity.
 */
package app.model;

import game.sdk.GameSDKApi;
import sdk.core.LoginExpiredDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResponse extends BaseResponse {

    public int status;

    public StatusResponse(int code, String message) {
        super(code, message);
    }

    public static StatusResponse fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");

        StatusResponse statusResponse = new StatusResponse(code, message);
        if (code == 0) {
            JSONObject data = jsonObject.optJSONObject("data");
            // A missing data object is replaced by an empty one, so status falls back to 0 instead
            // of throwing.
            if (data == null) data = new JSONObject();
            statusResponse.status = data.optInt("status");
            String warnText = null;
            // isNull is true both for an absent key and for an explicit JSON null, which leaves
            // warnText null in either case.
            if (!data.isNull("warnText")) {
                warnText = data.optString("warnText");
            }

            JSONObject redPointData = jsonObject.optJSONObject("redPointData");
            if (redPointData != null) {
                int redPointStatus = redPointData.optInt("status");
                String redPointText = null;
                if (!redPointData.isNull("redPointText")) {
                    redPointText = redPointData.optString("redPointText");
                }
            }


            JSONObject floatingWindowData = jsonObject.optJSONObject("floatingWindowData");
            if (floatingWindowData != null) {
                WebControlBean webControlBean = new WebControlBean(floatingWindowData.optInt("status"),
                        floatingWindowData.optInt("webViewType"), floatingWindowData.optInt("jumpType"),
                        floatingWindowData.optString("jumpUrl"), floatingWindowData.optInt("screenType"));
            }

        }
        // Checked separately from the success branch; since 1001 is not 0, at most one of the two
        // paths runs.
        if (code == 1001) {
            statusResponse.handleKickOut();
        }
        return statusResponse;
    }

    public int getStatus() {
        return status;
    }

    public final void handleKickOut() {
        // Without an activity there is nothing to show the dialog on, so the heartbeat is also
        // left running.
        if (GameSDKApi.getActivity() == null) {
            return;
        }
        // release stops OnlineHeartbeat before the tip is shown.
        GameSDKApi.getInstance().release();
        LoginExpiredDialog.showExpiredTip(GameSDKApi.getActivity());
    }
}
