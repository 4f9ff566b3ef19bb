package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData

/**
 * The signed-in user: login answer and profile; no profile means nobody is signed in.
 */
class UserManager {
    var userData: UserData? = null
    var loginData: LoginData? = null
    var isManager: Boolean = false

    val isLogin: Boolean
        get() = userData != null

    companion object {
        private val single by lazy { UserManager() }

        fun getInstance(): UserManager = single

        fun get(): UserManager = single
    }
}
