/*
 * Fills an AlertDialog with the game's name as title and its profile as message.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.AlertDialog
import com.dalsalor.yiyuan.bean.details.GameInfoResult

/** A game's whole introduction. */
class GameIntroductionDialog(activity: Activity, bean: GameInfoResult.DataBean) : AlertDialog(activity) {
    init {
        setTitle(bean.gameName)
        setMessage(bean.gameProfile)
        // The button does nothing beyond closing the dialog.
        setButton(BUTTON_POSITIVE, "知道了") { _, _ -> }
    }
}
