package com.dalsalor.yiyuan.dialog.nim

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dalsalor.yiyuan.helper.NimFloatViewHelper

/** The gift code a group gives on entering, copied to the clipboard when shown. */
class NimEnterGroupGifCopy(activity: Activity, private val giftCode: String?, giftId: String?, method: Int) :
    NimFloatViewHelper.Bubble(activity.window.decorView, "Gift code $giftCode copied") {
    private val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun show() {
        clipboard.setPrimaryClip(ClipData.newPlainText("gift", giftCode))
        super.show()
    }
}
