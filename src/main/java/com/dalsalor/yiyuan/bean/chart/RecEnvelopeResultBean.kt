package com.dalsalor.yiyuan.bean.chart

/** What opening a red envelope gave. */
class RecEnvelopeResultBean(var awardType: Int = 0, var amount: String? = null, var awardName: String? = null)
