package com.dalsalor.yiyuan.bean.main

class RankTagBean {
    class DataList {
        var id: Int = 0
        var name: String? = null
    }
}
