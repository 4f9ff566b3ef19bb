package com.dalsalor.yiyuan.main.chat.model.ait

import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo

/** The members @-mentioned in the input being written. */
object AitManager {
    private val aitMap = LinkedHashMap<AitBean, MemberInfo>()

    fun getAitMap(): MutableMap<AitBean, MemberInfo> = aitMap

    fun hasAit(): Boolean = aitMap.isNotEmpty()

    /** Text is about to be deleted: mentions no longer in the text are dropped. */
    fun onTextDelete(text: CharSequence?) {
        aitMap.keys.removeAll { !(text ?: "").contains(it.text.trim()) }
    }
}
