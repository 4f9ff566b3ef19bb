package com.dalsalor.yiyuan.nim.session

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.ConcurrentHashMap

/** The signed-in IM account's groups and their conversations. */
class GroupSessionManager {

    fun getTeam(tid: String): Team? = NIMClient.queryTeam(tid)

    fun queryTeam(tid: String): Team? = NIMClient.queryTeam(tid)

    /** The groups the account is a member of, by tid. */
    fun getTeamMap(): Map<String, Team> = NIMClient.queryTeamList().associateBy { it.id }

    fun getRecentContacts(): ConcurrentHashMap<String, RecentContact> =
        ConcurrentHashMap(NIMClient.queryRecentContacts().associateBy { it.contactId })

    companion object {
        private val single by lazy { GroupSessionManager() }

        fun getInstance(): GroupSessionManager = single
    }
}
