package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/** A link shared in a group. */
class LinkAttachment(var title: String? = null, var link: String? = null) : MsgAttachment

/** A game wiki page shared in a group. */
class WikiAttachment(var title: String? = null, var link: String? = null) : MsgAttachment

/** A game shared in a group: link holds the game id, title the share link. */
class GameInfoAttachment(
    var title: String? = null,
    var link: String? = null,
    var img: String? = null,
    var gameInfo: GameInfoResult.DataBean? = null
) : MsgAttachment

/** A community post shared in a group, with its vote when it has one. */
class CommunityAttachment(var voteInfo: VoteInfoBean? = null) : MsgAttachment

/** An HTML message from the team, with an image and where a tap on it jumps to. */
class RichTextAttachment(
    var content: String = "",
    var img: String? = null,
    var img_jump: String? = null,
    var from_type: Int = 0
) : MsgAttachment {
    /** The link of the last tap on the message. */
    var link: String? = null
        private set

    fun setClickLink(link: String?) {
        this.link = link
    }
}
