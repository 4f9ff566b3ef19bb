/*
 * Fetches a user by account id, reports the avatar long press with their display name or else
 * their name, and adds them as an @ member in the input view; a null user or member shows an error
 * toast.
 */
package com.dalsalor.yiyuan.main.chat.model

import app.analytics.EventReporter
import sdk.core.ToastUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.welvezo.youxiaofuksyz01.R

internal suspend fun ChartReceiverModel.longClickAitFetch(accId: String) {
    val info = ReceiverUtil.get().fetchUserInfo(accId)
    info?.let {
        EventReporter.reportImAvatarLongPressClick(
            currentName, currentAccId, accId,
            ReceiverUtil.get().getDisplayName(it.account) ?: it.name
        )
        val memberInfo = buildMemberInfo(this.tid, it)
        memberInfo?.let { memberInfo -> inputView.addAitMember(memberInfo, true) }
    } ?: ToastUtil.showToast(activity, activity.getString(R.string.string_error_long_click_ait))
}
