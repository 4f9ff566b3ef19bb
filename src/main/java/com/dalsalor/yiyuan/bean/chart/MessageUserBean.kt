package com.dalsalor.yiyuan.bean.chart

import android.text.SpannableString
import android.text.Spanned

/** Sender of a chat message as the message frame shows it. */
class MessageUserBean(
    var url: String = "",
    var frameImg: String = "",
    var officialImg: String = "",
    var ida: String = "",
    var serverName: String = ""
) {
    fun showIda(): Boolean = ida.isNotEmpty()

    fun showOfficial(): Boolean = officialImg.isNotEmpty()

    fun showFrameImg(): Boolean = frameImg.isNotEmpty()

    fun showLeftServerName(): Spanned = SpannableString(serverName)

    fun showRightServerName(): Spanned = SpannableString(serverName)
}
