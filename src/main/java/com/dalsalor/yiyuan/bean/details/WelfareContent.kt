package com.dalsalor.yiyuan.bean.details

/** One welfare of a game: its title and description. */
class WelfareContent {
    var title: String = ""
    var desc: String = ""
}
