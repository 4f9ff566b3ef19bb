package com.dalsalor.yiyuan.bean.details

/** The 648 gift of a game: its name and whether it can be drawn (1), was drawn (2) or is out (3). */
class Gift648InfoBean {
    var giftId: Int = 0
    var giftName: String? = null
    var canDrawstatus: Int = 0
}
