package com.dalsalor.yiyuan.bean.sdklogin

/**
 * Answer of the SDK login token request: code and message, and the game token in data.
 */
class TokenBean {
    var code: Int = 0
    var message: String? = null
    var data: TokenBean? = null
    var token: String? = null
}
