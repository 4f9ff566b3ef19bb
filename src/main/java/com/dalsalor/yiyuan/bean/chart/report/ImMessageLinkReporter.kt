/*
 * Sends one analytics event per link tap, built from the message's fields and the current room
 * name.
 */
package com.dalsalor.yiyuan.bean.chart.report

import app.analytics.EventReporter
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage

/** Reports a tap on the link of a chat message. */
object ImMessageLinkReporter {
    @JvmStatic
    fun reportClickCount(message: IMMessage) {
        // A null message content is sent as an empty string.
        EventReporter.reportImMessageLinkClick(
            message.sessionId, NimManager.getInstance().getRoomName(), message.uuid, message.fromAccount,
            message.fromNick, message.fromAccount, message.msgType.ordinal, message.content ?: "", 1, null
        )
    }
}
