/*
 * Holds the online total and a list of online users, which is empty by default.
 */
package com.dalsalor.yiyuan.bean.chart

class NimOnlineUserListBean {
    var onlineTotal: Int = 0
    var dataList: List<NimOnlineUserBean> = emptyList()
}
