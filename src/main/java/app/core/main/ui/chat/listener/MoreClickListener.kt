package app.core.main.ui.chat.listener

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean

/** Receives the operations chosen in a chat message's long-press menu. */
interface MoreClickListener {
    fun onReplyClick(bean: MoreOperationBean)
}
