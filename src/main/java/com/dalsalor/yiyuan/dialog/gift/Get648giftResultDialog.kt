/*
 * Builds the gift result AlertDialog and reports analytics: one event when the dialog object is
 * built, another when the positive button copies the code.
 */
package com.dalsalor.yiyuan.dialog.gift

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.analytics.EventReporter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import sdk.core.ToastUtil

/**
 * The drawn 648 gift's code, to copy; when the game is not installed its download has started, and
 * the dialog says so.
 */
class Get648giftResultDialog(isDownloading: Boolean, code: String?, bean: GameInfoResult.DataBean?, activity: Activity) : AlertDialog(activity) {
    init {
        setTitle("领取成功")
        // A null code appears as the text null, since Kotlin templates print null that way; the
        // second line is added only while downloading.
        setMessage("礼包码：$code" + if (isDownloading) "\n游戏已开始下载，安装后即可使用" else "")
        setButton(BUTTON_POSITIVE, "复制") { _, _ ->
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("gift", code))
            ToastUtil.showToast(activity, "已复制")
            bean?.let { EventReporter.reportGift648ConfirmButtonClick(it.gameId, it.gameName, true) }
        }
        // Runs at construction, before show, and only with a bean; without one no event is sent.
        bean?.let { EventReporter.reportGiftReceivedPopupView(it.gameId, it.gameName, isDownloading) }
    }
}
