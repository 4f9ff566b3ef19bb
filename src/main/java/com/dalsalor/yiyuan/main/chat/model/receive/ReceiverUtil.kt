package com.dalsalor.yiyuan.main.chat.model.receive

import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Who sent a chat message and how the room shows it: names, roles, times and message kinds. */
class ReceiverUtil {

    interface UserInfoCallback {
        fun onUserInfo(userInfo: NimUserInfo)

        fun onError()
    }

    /** The tids of the user's groups as the my-groups list last showed them. */
    var groupTids: List<String> = emptyList()
        private set

    fun getUserInfo(account: String?): NimUserInfo? = account?.let { NIMClient.getUserInfo(it) }

    fun fetchUserInfo(account: String?): NimUserInfo? = getUserInfo(account)

    fun fetchUserInfo(account: String?, callback: UserInfoCallback) {
        getUserInfo(account)?.let { callback.onUserInfo(it) } ?: callback.onError()
    }

    fun getTeamMember(tid: String?, account: String?): TeamMember? =
        if (tid == null || account == null) null else NIMClient.queryTeamMember(tid, account)

    /** The name in the current group: the group nickname, else the account's name. */
    fun getNickName(account: String?): String? =
        getTeamMember(NimManager.getInstance().getCurrentTid(), account)?.teamNick?.takeIf { it.isNotEmpty() }
            ?: getUserInfo(account)?.name

    fun getDisplayName(account: String?): String? = getNickName(account)

    /** The role label shown beside a member's name. */
    fun getMemberDisplayName(member: TeamMember?): String = when (member?.type) {
        TeamMemberType.Owner -> "Owner"
        TeamMemberType.Manager -> "Admin"
        else -> ""
    }

    /** A time label goes above a message sent 5 minutes or more after the one before it. */
    fun shouldShowLabel(message: IMMessage): Boolean {
        val before = NIMClient.queryMessageList(message.sessionId, message.time, 1)
        return before.isEmpty() || message.time - before[0].time >= 5 * 60 * 1000
    }

    fun formatTime(time: Long): String {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val pattern = if (SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time)) == today) "HH:mm" else "MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.US).format(Date(time))
    }

    fun isSelfMessage(message: IMMessage): Boolean = message.fromAccount == NimManager.getInstance().getAccid()

    fun isMyMessage(message: IMMessage): Boolean = isSelfMessage(message)

    fun isLinkMessage(message: IMMessage): Boolean =
        message.attachment is LinkAttachment || message.attachment is WikiAttachment

    /** A member who joined the group within the last day. */
    fun isNewMember(tid: String, account: String): Boolean {
        val member = getTeamMember(tid, account) ?: return false
        return System.currentTimeMillis() - member.joinTime < 24 * 60 * 60 * 1000
    }

    fun updateGroupList(list: List<GroupItemBean>) {
        groupTids = list.map { it.team.id }
    }

    companion object {
        val INSTANCE = ReceiverUtil()

        fun get(): ReceiverUtil = INSTANCE

        fun getInstance(): ReceiverUtil = INSTANCE

        fun instance(): ReceiverUtil = INSTANCE
    }
}
