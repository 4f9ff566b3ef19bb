package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * A red envelope of a group: type 0 opens at startTime, 1 and 2 once pollingCondition members
 * (type 2: who downloaded imGoodGameVo) joined; status 1 not yet open, 2 open; times in ms.
 */
class RedEnvelopeBean {
    var id: Int = 0
    var type: Int = 0
    var status: Int = 0
    var pollingId: String? = null
    var openFormSource: Int = 0
    var imGoodGameVo: GameInfoResult.DataBean? = null
    var name: String? = null
    var nickName: String? = null
    var icon: String? = null
    var ruleDesc: String? = null
    var awardType: Int = 0
    var receiveStatus: Int = 0
    var remindStatus: Int = 0
    var nowTime: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var nowNum: Int = 0
    var pollingCondition: Int = 0

    private fun untilStart(): Long = maxOf(0L, startTime - nowTime) / 60000

    fun setOrderRedEnvelopeDay(): String = (untilStart() / 1440).toString()

    fun setOrderRedEnvelopeHour(): String = (untilStart() / 60 % 24).toString()

    fun setOrderRedEnvelopeMin(): String = (untilStart() % 60).toString()
}
