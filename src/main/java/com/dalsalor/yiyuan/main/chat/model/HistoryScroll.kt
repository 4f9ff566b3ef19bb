/*
 * Suspends until the message list lays out again, then scrolls to its bottom.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun

internal suspend fun ChartReceiverModel.scrollAfterHistory() {
    BaseExpandFun.awaitNextLayout(messageListView)
    scrollToBottom(true)
}
