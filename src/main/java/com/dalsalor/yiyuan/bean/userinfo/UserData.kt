package com.dalsalor.yiyuan.bean.userinfo

/** The signed-in user. userType 1 is a member. */
class UserData(
    var nickname: String = "",
    var headImg: String = "",
    var frameImg: String = "",
    var vIcon: String = "",
    var userType: Int = 0
) {
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()

    fun vIconShowStatus(): Boolean = vIcon.isNotEmpty()
}
