package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.details.GameInfoResult

class RedEnvelopeBean {
    var id: Int = 0
    var type: Int = 0
    var status: Int = 0
    var pollingId: String? = null
    var openFormSource: Int = 0
    var imGoodGameVo: GameInfoResult.DataBean? = null
}
