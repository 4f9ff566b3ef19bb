package com.dalsalor.yiyuan.bean.details

/** The id of a comment just posted. */
class CommentIdBean {
    var commentId: Int = 0
}
