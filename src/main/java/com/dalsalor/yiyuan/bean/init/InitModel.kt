package com.dalsalor.yiyuan.bean.init

/**
 * Answer of user/init: code 0 is success; the flags configure the app for this launch.
 */
class InitModel {
    var code: Int = -1
    var message: String? = null
    var jumpType: Int = 0
    var hideIntegralLuckyDraw: Boolean = false
    var lawSelected: Boolean = false
    var deleveryMethod: Int = 0
    var gameId: Int = 0
    var guestidType: Int = 0
    var spreadType: String? = null
    var adPlatform: Int = 0
    var launchActDialogType: Int? = null
    var launchH5GameDialogType: Int? = null
    var postSubType: Int = 0

    fun hasLaunchActDialogType(): Boolean = launchActDialogType != null

    fun hasLaunchH5GameDialogType(): Boolean = launchH5GameDialogType != null
}
