package com.dalsalor.yiyuan.bean.messagereplay

/** A comment's detail with its replies. */
class MessageReplayBean {
    /** A reply. */
    class Data
}
