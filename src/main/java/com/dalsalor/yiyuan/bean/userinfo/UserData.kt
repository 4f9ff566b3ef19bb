package com.dalsalor.yiyuan.bean.userinfo

class UserData {
    var level: Int = 0
    var score: Int = 0
    var gioUserType: String? = null
    var isAuth: Boolean = false
    var accid: String? = null
    var imToken: String? = null
    var subjectId: Int = 0
    var investCardUserStatus: InvestCardUserStatus? = null

    /** lastCardType: 1 weekly card, 2 monthly card. */
    class InvestCardUserStatus {
        var lastCardType: Int = 0
    }
}
