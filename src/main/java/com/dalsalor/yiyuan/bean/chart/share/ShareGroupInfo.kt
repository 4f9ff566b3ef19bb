package com.dalsalor.yiyuan.bean.chart.share

/** A chat group as a list shows it (to open it, or to share a game to it): its name, icon and last message. */
class ShareGroupInfo(var groupName: String = "", var groupIcon: String = "") {
    var tid: String = ""
    var lastMessage: String? = null
}
