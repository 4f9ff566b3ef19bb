package com.dalsalor.yiyuan.bean.protcol

/**
 * Answer of version/ysversion: the current user-protocol version and its text.
 */
class ProtocolBean {
    var code: Int = -1
    var message: String? = null
    var version: Int = 0
    var title: String? = null
    var content: String? = null
}
