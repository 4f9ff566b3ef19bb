package com.dalsalor.yiyuan.bean.chart

class RedEnvelopeBean {
    var id: Int = 0
    var type: Int = 0
    var status: Int = 0
    var pollingId: String? = null
}
