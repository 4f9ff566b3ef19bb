/*
 * Adds a message's sender as an @ member in the input view; a toast shows instead when the user
 * lookup or buildMemberInfo yields null, as the let chain then ends null.
 */
package com.dalsalor.yiyuan.main.chat.model

import sdk.core.ToastUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofuksyz01.R

internal suspend fun ChartReceiverModel.addAitFromMessage(message: IMMessage) {
    val info = ReceiverUtil.get().fetchUserInfo(message.fromAccount)
    info?.let {
        val memberInfo = buildMemberInfo(this.tid, it)
        memberInfo?.let { memberInfo -> inputView.addAitMember(memberInfo, true) }
    } ?: ToastUtil.showToast(this@addAitFromMessage.activity, activity.getString(R.string.string_error_long_click_ait))
}
