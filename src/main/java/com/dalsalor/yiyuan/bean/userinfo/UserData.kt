/*
 * Holds the signed-in user's level, score, chat credentials, card status and profile strings. Its
 * checks treat an empty string as absent.
 */
package com.dalsalor.yiyuan.bean.userinfo

/** The signed-in user. userType 1 is a member. */
class UserData {
    var level: Int = 0
    var score: Int = 0
    var gioUserType: String? = null
    var isAuth: Boolean = false
    var accid: String? = null
    var imToken: String? = null
    var subjectId: Int = 0
    var investCardUserStatus: InvestCardUserStatus? = null
    var nickname: String = ""
    var headImg: String = ""
    var frameImg: String = ""
    var vIcon: String = ""
    var userType: Int = 0
    var phone: String = ""

    /**
     * The frame shows only when frameImg is non-empty; the empty default hides it.
     */
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()

    fun vIconShowStatus(): Boolean = vIcon.isNotEmpty()

    /**
     * True once a phone is stored; the empty default counts as unbound.
     */
    fun bindPhone(): Boolean = phone.isNotEmpty()

    /** lastCardType: 1 weekly card, 2 monthly card. */
    class InvestCardUserStatus {
        var lastCardType: Int = 0
    }
}
