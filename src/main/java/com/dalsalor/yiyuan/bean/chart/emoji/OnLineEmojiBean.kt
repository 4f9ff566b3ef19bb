package com.dalsalor.yiyuan.bean.chart.emoji

/**
 * The emoji pack: packUrl is the Base64 form of the pack's download path, dataList the emojis in it.
 */
class OnLineEmojiBean {
    var packUrl: String? = null
    var packName: String? = null
    var dataList: List<OnLineEmojiDetailBean>? = null
}
