package com.dalsalor.yiyuan.bean.details

/** A welfare activity or community post of a game. */
class GameWelfareCommunityBean {
    var id: Int = 0
    var title: String? = null
    var activityType: String? = null
}
