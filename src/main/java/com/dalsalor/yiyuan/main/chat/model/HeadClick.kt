/*
 * Resolves a message sender's open id, opens that user's personal center page and reports the
 * avatar click with the sender's names and badge, frame and bubble flags; a failed request toasts
 * the server message instead.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils
import app.analytics.EventReporter
import sdk.core.ToastUtil
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.netease.nimlib.sdk.msg.model.IMMessage

internal suspend fun ChartReceiverModel.headClickFetch(message: IMMessage, info: MessageUserBean) {
    val reqData = viewModel.getOpenId(message.fromAccount)
    if (reqData.isSuccess) {
        (reqData.data as OpenIdBean?)?.let {
            PersonalCenterActivity.jump(activity, it.openid)
            EventReporter.imGroupUserClick(
                currentName, currentAccId, it.openid,
                info.userName, info.nickName,
                !TextUtils.isEmpty(info.officialImg),
                !TextUtils.isEmpty(info.frameImg),
                info.isDressBubble
            )
        }
    } else {
        ToastUtil.showToast(activity, reqData.message)
    }
}
