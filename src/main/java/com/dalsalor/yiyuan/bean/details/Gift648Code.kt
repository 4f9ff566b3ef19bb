package com.dalsalor.yiyuan.bean.details

/** The code of a drawn 648 gift. */
class Gift648Code {
    var giftCode: String? = null
}
