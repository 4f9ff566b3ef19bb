package app.core.main.listener

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

/** Told of an emoji clicked in the common-emoji row. */
interface OnEmojiClickListener2 {
    fun onEmojiClicked(bean: OnLineEmojiDetailBean?)
}
