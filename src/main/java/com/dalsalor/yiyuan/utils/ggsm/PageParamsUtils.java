/*
 * Sets page-level analytics values through the shared instance: a fragment's page name from its
 * class's simple name, and a chat room's id and name as GrowingIO page variables of its activity.
 */
package com.dalsalor.yiyuan.utils.ggsm;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.EventReporter;

/** Page-level analytics variables of the app's pages. */
public class PageParamsUtils {

    public static final PageParamsUtils instance = new PageParamsUtils();

    public static PageParamsUtils getInstance() {
        return instance;
    }

    public void initFragmentPageParams(Fragment fragment) {
        EventReporter.setPageName(fragment, fragment.getClass().getSimpleName());
    }

    public void setChatRoomParams(Activity activity, String roomId, String roomName) {
        // With fixed string keys and string values put cannot fail, so the checked exception is
        // dropped.
        try {
            GrowingIO.getInstance().setPageVariable(activity, new JSONObject().put("im_ID", roomId).put("im_name", roomName));
        } catch (JSONException ignored) {
        }
    }
}
