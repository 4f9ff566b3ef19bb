package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.io.Serializable

/** An @-mention in the input: its text and where it ends. */
class AitBean(var curPos: Int, var text: String)

/** A member that can be @-mentioned; without nimUser it stands for everyone. */
class MemberInfo(var nimUser: NimUserInfo? = null, var nickOrName: String = "") : Serializable

class KitBean(var name: String, var icon: Int)

class GameServer(var serverName: String? = null)

class RoomBean(var roomid: String = "", var roomname: String = "")

/** A group of the my-groups list with its emoji-reply notice, red envelope tip and last message. */
class GroupItemBean(var title: String, var team: Team, var isDisturb: Boolean) {
    var emoReply: EmoReplyNoticeInfo? = null
    var showTips: Boolean = false
    var recentContact: RecentContact? = null
}

/** The message a reply is written to. */
class ReplayBean {
    var id: String? = null
    var nickName: String? = null
    var txtContent: String? = null
    var imgContent: String? = null
    var imgDetailUrl: String? = null
    var linkUrl: String? = null

    fun haveReplay(): Boolean = id != null
}

/** A system message of a room; sys_custom_type 3 carries a red envelope's state. */
class SysMsgBean(var sys_custom_type: Int = 0, var sys_custom_data: Any? = null)

/** A red envelope's new state: 1, 2 members joined (numberCount), 3 a new envelope. */
class RedEnvelopeStatusNotificationBean(var id: Int = 0, var state: Int = 0, var numberCount: Int = 0)

/** A red envelope notice and the groups it was sent to. */
class RedEnvelopeMsgBean(var id: Int = 0, var tids: List<String> = emptyList()) : MsgAttachment
