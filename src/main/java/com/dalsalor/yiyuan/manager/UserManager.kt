package com.dalsalor.yiyuan.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData

/**
 * The signed-in user: login answer and profile; no profile means nobody is signed in.
 */
class UserManager {
    private val userLiveData = MutableLiveData<UserData?>(null)

    var userData: UserData? = null
        set(value) {
            field = value
            userLiveData.postValue(value)
        }
    var loginData: LoginData? = null
    var isManager: Boolean = false

    val isLogin: Boolean
        get() = userData != null

    /** The signed-in user as it changes (null when nobody is). */
    fun getUserLiveData(): LiveData<UserData?> = userLiveData

    fun logout() {
        userData = null
        loginData = null
    }

    companion object {
        private val single by lazy { UserManager() }

        fun getInstance(): UserManager = single

        fun get(): UserManager = single
    }
}
