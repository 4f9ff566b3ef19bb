package com.dalsalor.yiyuan.bean.login

/** The answer of a sign-in or account binding: code 0 with the login, else the message. */
class LoginBean {
    var code: Int = 0
    var message: String? = null
    var data: LoginData? = null
}
