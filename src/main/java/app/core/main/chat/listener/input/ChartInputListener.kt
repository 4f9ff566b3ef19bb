package app.core.main.chat.listener.input

import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

/** What the room's input bar takes from the emoji panel, the member list and the keyboard. */
interface ChartInputListener {
    fun onEmojiSelected(bean: OnLineEmojiDetailBean)

    fun addAitMember(memberInfo: MemberInfo, addAtSymbol: Boolean)

    fun onKeyboardShow(height: Int)

    fun onKeyboardHide(height: Int)
}
