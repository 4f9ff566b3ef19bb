package com.dalsalor.yiyuan.bean.details

class GameTopicBean {
    var code: Int = 0
}
