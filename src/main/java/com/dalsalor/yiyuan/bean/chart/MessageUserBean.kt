package com.dalsalor.yiyuan.bean.chart

import android.text.SpannableString
import android.text.Spanned

/** Sender of a chat message as the message frame shows it: name, avatar, role (ida) and decorations. */
class MessageUserBean(
    var nickName: String = "",
    var url: String = "",
    var ida: String = "",
    var idaType: Int = 0,
    var officialImg: String = "",
    var labelList: List<String>? = null,
    var frameImg: String? = null,
    var userName: String = "",
    var isDressBubble: Boolean = false,
    var serverName: String = "",
    var accId: String = ""
) {
    var bubbleFontColor: Int? = null

    fun showIda(): Boolean = ida.isNotEmpty()

    fun showOfficial(): Boolean = officialImg.isNotEmpty()

    fun showFrameImg(): Boolean = !frameImg.isNullOrEmpty()

    /** The name line of another member's message: the name, then the game server. */
    fun showLeftServerName(): Spanned = SpannableString(if (serverName.isEmpty()) nickName else "$nickName  $serverName")

    /** The name line of one's own message: the game server, then the name. */
    fun showRightServerName(): Spanned = SpannableString(if (serverName.isEmpty()) nickName else "$serverName  $nickName")
}
