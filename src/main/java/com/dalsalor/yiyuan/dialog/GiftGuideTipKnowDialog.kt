package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.AlertDialog

/** The tip shown before the first visit of the gift page; the listener is told once it is read. */
class GiftGuideTipKnowDialog(activity: Activity, listener: OnKnowClickListener) : AlertDialog(activity) {

    interface OnKnowClickListener {
        fun onKnowClick()
    }

    init {
        setMessage("领取的礼包码可在礼包页查看和复制")
        setButton(BUTTON_POSITIVE, "知道了") { _, _ -> listener.onKnowClick() }
    }
}
