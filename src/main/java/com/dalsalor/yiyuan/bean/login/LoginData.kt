package com.dalsalor.yiyuan.bean.login

import java.io.Serializable

class LoginData : Serializable {
    /** 1 when this login is the user's first in the app. */
    var firstLoginApp: Int = 0
    /** The app token of the signed-in user. */
    var token: String? = null
    /** The user's token at the game box's release server (the games' SDK login). */
    var yyToken: String? = null
    /** The game accounts of this login, one of which the user binds to the app. */
    var userAccountList: List<String>? = null
}
