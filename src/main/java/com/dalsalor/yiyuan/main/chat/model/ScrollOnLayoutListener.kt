/*
 * A one-shot layout listener: at the next global layout it unregisters from the message list's
 * tree observer and reports item exposure.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.ViewTreeObserver

class ScrollOnLayoutListener(private val model: ChartReceiverModel) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        model.messageListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        model.msgAdapter.reportExposure()
    }
}
