package com.dalsalor.yiyuan.bean.login

class LoginData {
    /** 1 when this login is the user's first in the app. */
    var firstLoginApp: Int = 0
    /** The app token of the signed-in user. */
    var token: String? = null
    /** The user's token at the game box's release server (the games' SDK login). */
    var yyToken: String? = null
}
