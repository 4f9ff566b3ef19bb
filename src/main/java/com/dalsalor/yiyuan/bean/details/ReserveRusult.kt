package com.dalsalor.yiyuan.bean.details

class ReserveRusult {
    var code: Int = 0
    var message: String? = null
}
