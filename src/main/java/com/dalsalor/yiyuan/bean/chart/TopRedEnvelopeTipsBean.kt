package com.dalsalor.yiyuan.bean.chart

/** The red envelopes of a group shown on the room's title bar. */
class TopRedEnvelopeTipsBean {
    var code: Int = 0
    var message: String? = null
    var dataList: List<RedEnvelopeBean> = emptyList()
}
