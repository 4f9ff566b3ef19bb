package com.dalsalor.yiyuan.bean.details

/** Answer of a like: the new like count to show and whether it is now liked (type 1) or not (0). */
class TopicLikeBean {
    var code: Int = 0
    var message: String? = null
    var data: Data = Data()

    class Data {
        var likeShow: String = ""
        var type: Int = 0
    }
}
