package app.core.main.listener

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

/** Told of an emoji picked from an emoji panel. */
interface OnEmojiClickListener {
    fun onEmojiSelected(emojiBean: OnLineEmojiDetailBean, isModify: Boolean)
}
