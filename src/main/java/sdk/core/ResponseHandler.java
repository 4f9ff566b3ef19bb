/*
 * Parses a JSON response string and, only when its code field is 3, shows the raw string in a
 * SafeDialog popup on the current activity.
 */
package sdk.core;

import android.app.Activity;
import android.text.TextUtils;

import com.game.sdk.dialog.SafeDialog;

import game.sdk.GameSDKApi;

import org.json.JSONObject;

public class ResponseHandler {

    // code 为 3 时在界面线程显示对话框
    public static void showResultDialog(final String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-numeric code reads as 0, so no dialog appears; unparsable JSON is
            // swallowed by the catch.
            int code = jsonObject.optInt("code");
            if (code == 3) {
                if (GameSDKApi.getActivity() != null && !GameSDKApi.getActivity().isFinishing()) {
                    GameSDKApi.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The activity is fetched again inside the Runnable because it may
                            // have changed or gone away before the UI thread runs it.
                            Activity activity = GameSDKApi.getActivity();
                            if (activity != null) {
                                SafeDialog.showPopup(activity, json);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

}
