package app.callback

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * IM 消息与最近会话回调
 */
interface IMCallback {
    // 接收消息
    fun onMessagesReceived(message: List<IMMessage?>)

    // 接收最近会话列表数据
    fun onRecentContactsReceived(recentContactList: List<RecentContact?>)
}
