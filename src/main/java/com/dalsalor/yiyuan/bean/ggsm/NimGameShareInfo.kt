package com.dalsalor.yiyuan.bean.ggsm

/**
 * A game shared as a message in a group chat.
 */
class NimGameShareInfo(
    var imName: String? = null,
    var im_ID: String? = null,
    var yunxinMessageID: String? = null,
    var senderACCID: String? = null,
    var senderNickname: String? = null,
    var shareContent: String? = null,
    var shareUrl: String? = null,
    var shareContentType: Int = 0
)
