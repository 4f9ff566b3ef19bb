package com.dalsalor.yiyuan.utils.ggsm

import android.app.Activity
import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject

/** The page variables analytics attach to a screen's events. */
class PageParamsUtils {
    fun setChatRoomParams(activity: Activity, roomId: String?, roomName: String?) {
        GrowingIO.getInstance().setPageVariable(activity, JSONObject().put("im_ID", roomId).put("im_name", roomName))
    }

    companion object {
        private val single by lazy { PageParamsUtils() }

        fun getInstance(): PageParamsUtils = single
    }
}
