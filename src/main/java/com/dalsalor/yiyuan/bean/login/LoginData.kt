package com.dalsalor.yiyuan.bean.login

class LoginData {
    /** 1 when this login is the user's first in the app. */
    var firstLoginApp: Int = 0
}
